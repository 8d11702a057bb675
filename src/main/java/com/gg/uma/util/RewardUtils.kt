/*
 * Shared helpers for the rewards screens. They filter reward lists, build styled or clickable text
 * spans, total clipped points, pick receipt lookup parameters, and assemble Adobe Analytics
 * strings and data maps. State lives in this singleton: three mutable flags and one loyalty hub
 * preference, built when the object is initialized, from the app context held by Settings. Several
 * analytics builders read the same AEM empty-state data, chosen by tab index 0 or 1, and most of
 * them turn tab labels into values through getAnalyticValueForSelectedTab.
 * getAnalyticValueFor2TabEmptyState reads and clears isFromMoreWaysTabEmptyStateCTA, so the flag
 * must be set before that call for its NAV entry to appear, and it appears only once.
 */
package com.gg.uma.util

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.webkit.URLUtil
import com.android.safeway.receipts.model.PointHistoryParams
import com.gg.uma.api.model.reward.MultiClipItem
import com.gg.uma.api.model.reward.ReceiptInfo
import com.gg.uma.feature.member.ui.RewardsFragment
import com.gg.uma.feature.reward.ui.RewardDetailsFragment
import com.gg.uma.feature.reward.ui.SeeAllRewardFragment
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.feature.wallet.model.MyGroceryRewardItem
import com.gg.uma.feature.wallet.ui.RedeemedHistoryFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.EmptyState
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.textToBoldSpan
import com.dornerel.mcommerce.android.util.analytics.DataKeys

object RewardUtils {

    /**
     * One-shot flag. When true, the next getAnalyticValueFor2TabEmptyState call adds a NAV entry
     * and resets the flag to false.
     */
    var isFromMoreWaysTabEmptyStateCTA = false
    @JvmField
    var isGetYourRewardsLinkClick = false
    @JvmField
    var isStartEarningLinkClick = false

    @JvmStatic
    fun toInt(str: String?): Int {
        // Null or non-numeric input such as "abc" gives -1, so a real "-1" cannot be told apart
        // from a failed parse.
        return str?.toIntOrNull() ?: -1
    }

    /**
     * Built from the Settings singleton's app context when this object is first initialized; it is
     * a var, so it can be swapped after that.
     */
    var aemAppLoyaltyHubPreference =
        AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext)

    fun appDLogError(tag: String, errorMsg: String) {
        LogAdapter.error(tag, errorMsg, true)
    }

    const val BUNDLE_DATA_FROM_POINTS_FOR_SERVICES: String = "fromPointsForServices"

    fun filterAutoRewardData(
        rewardList: List<RewardsItemUiData>,
        isFromPointsForServices: Boolean = false
    ): List<RewardsItemUiData>  {
        // Every "Auto Reward" item is removed. "Points for Services" items are removed only when
        // isFromPointsForServices is true. Order is kept, so with the flag false a list of [Auto
        // Reward, Points for Services] becomes [Points for Services].
        return rewardList.filter {
            it.programType != "Auto Reward" && !(isFromPointsForServices && it.programType == "Points for Services")
        }
    }

    /**
     * Only exactly 1 picks nonPluralText and only values above 1 pick pluralText; null, 0 and
     * negatives fall to defaultText. A null chosen text also falls back to defaultText, and a null
     * default becomes "". For example, 3.getPluralText("point", "points") returns "points".
     */
    fun Int?.getPluralText(
        nonPluralText: String?,
        pluralText: String?,
        defaultText: String? = ""
    ): String {
        return when {
            this == 1 -> nonPluralText ?: defaultText.orEmpty()
            this != null && this > 1 -> pluralText ?: defaultText.orEmpty()

            else -> defaultText.orEmpty()
        }
    }

    fun addClickableSpan(
        spannableString: String?,
        clickableString: String?,
        foregroundColorSpan: Int?,
        onclick: () -> Unit
    ): SpannableString {
        // A null spannableString makes the safe call yield null, so an empty SpannableString with
        // no click handler is returned.
        return SpannableString.valueOf(spannableString?.asClickableSpan(
            clickableString,
            foregroundColorSpan = foregroundColorSpan,
            noTextColorFlag = false,
        ) {
            onclick()
        } ?: "")
    }

    /**
     * This function is used for building the span for a particular partial string provided.
     * @param fullText is full string on which the span will be applied.
     * @param textToChange is the particular part of the string on which the span will be applied.
     * @param isBoldSpan is to check whether Bold span has to be applied or not.
     * @param isUnderlineSpan is to check whether Underline span has to be applied or not.
     * @param isColorSpan is to check whether Color span has to be applied or not.
     */
    @JvmStatic
    fun setPartialSpan(
        fullText: String?, textToChange: String?,
        isBoldSpan: Boolean = false, isUnderlineSpan: Boolean = false,
        isColorSpan: Boolean = false, colorId: Int = 0
    ): SpannableStringBuilder {
        // Spans are gathered first so that each one is applied to the same start and end range
        // below.
        val spans: MutableList<Any> = ArrayList()
        if (isBoldSpan) {
            spans.add(StyleSpan(Typeface.BOLD))
        }
        if (isUnderlineSpan) {
            spans.add(UnderlineSpan())
        }
        if (isColorSpan) {
            // A color span needs both isColorSpan and a non-zero colorId. The value goes straight
            // to ForegroundColorSpan, so it is a color int, not a resource id.
            if (colorId != 0) {
                spans.add(ForegroundColorSpan(colorId))
            }
        }
        // Any exception thrown while building or setting spans is swallowed, and the caller gets
        // an empty builder instead of the text.
        val spannableString: SpannableStringBuilder? = runCatching {
            val spannableStringBuilder = SpannableStringBuilder(fullText.orEmpty())
            // Only the first occurrence is styled. For example, fullText "Earn 50 pts" and
            // textToChange "50" give startIndex 5 and range 5..7. A null textToChange becomes "",
            // which is found at 0, giving an empty 0..0 range.
            val startIndex = spannableStringBuilder.indexOf(textToChange.orEmpty())
            if (startIndex >= 0) {
                spans.forEach {
                    spannableStringBuilder.setSpan(
                        it,
                        startIndex,
                        startIndex + (textToChange?.length ?: 0),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return@runCatching spannableStringBuilder
        }.getOrNull()
        return spannableString ?: SpannableStringBuilder("")
    }

    fun handleTrackAction(
        dataKeys: HashMap<DataKeys, Any> = HashMap(),
        action: String = "modalView"
    ) {
        // With the defaults, an empty data map is sent under the "modalView" action.
        AdobeAnalytics.trackAction(action, dataKeys)
    }

    fun calculateTotalPointsClipped(items: List<MyGroceryRewardItem>): Int {
        var totalPointsClipped = 0

        for (item in items) {
            // Items with null pointsRequired add nothing.
            val pointsRequired = item.pointsRequired ?: continue // Skip items without points required

            // If clipDetails exist, multiply points by clippedCount, otherwise add points directly
            val clippedCount = item.clipDetails?.clippedCount
            // pointsRequired 100 with clippedCount 3 adds 300. A null clipDetails or null count
            // adds 100 once, while clippedCount 0 adds nothing.
            totalPointsClipped += if (clippedCount != null) pointsRequired * clippedCount else pointsRequired
        }

        return totalPointsClipped
    }

    fun mapDataForRewardDetailTrackState(
        subsection1: String? = null,
        subsection2: String? = null,
        screenName: String? = null
    ): HashMap<DataKeys, Any> {

        val dataMap = HashMap<DataKeys, Any>()

        // Subsection keys are added only for non-null arguments, so a call with no arguments
        // returns an empty map.
        subsection1?.let { dataMap[DataKeys.SUBSECTION1] = it }
        subsection2?.let { dataMap[DataKeys.SUBSECTION2] = it }

        // Each known screen tag maps to its nav string; any other tag, including null, maps to "".
        val navValue = when (screenName) {
            RedeemedHistoryFragment.TAG -> "cta:rewards:offer-details|link|get-your-rewards"
            SeeAllRewardFragment.TAG -> "cta:rewards:offer-details|link|use-points"
            RewardsFragment.TAG -> "cta:rewards:offer-details|link|rewards-landing"
            else -> ""
        }
        // NAV is written for any non-null screenName, so an unknown tag stores an empty string
        // rather than omitting the key.
        screenName?.let {
            dataMap[DataKeys.NAV] = navValue
        }
        return dataMap
    }

    fun getTrackActionDataForUsePtsBtn(
        screenName: String? = null,
        multiClipItem: MultiClipItem? = null
    ): String {

        // A null item or data model turns both counts into 0. For example, the details screen with
        // no item yields "offer-details|use-0-pts".
        val clipCount = multiClipItem?.dataModel?.clippedCount ?: 0
        val pointsReq = multiClipItem?.dataModel?.noOfRewardsRequired ?: 0
        // A null multiClipItem counts as a clip, not an unclip.
        val isUnClip = multiClipItem?.isUnclip() == true

        // The details and redeemed-history screens share getDataForClip, while the see-all screen
        // uses the "use-points" prefix. Any other or null screen name returns "".
        return when (screenName) {
            RewardDetailsFragment.TAG -> {
                if (isUnClip) {
                    getDataForUnClip(clipCount)
                } else {
                    getDataForClip(clipCount, pointsReq)
                }
            }

            SeeAllRewardFragment.TAG -> {
                if (isUnClip) {
                    getDataForUnClip(clipCount)
                } else {
                    getDataForClipForUsePoint(clipCount, pointsReq)
                }
            }

            RedeemedHistoryFragment.TAG -> {
                if (isUnClip) {
                    getDataForUnClip(clipCount)
                } else {
                    getDataForClip(clipCount, pointsReq)
                }
            }

            else -> ""
        }
    }

    private fun getDataForClip(clipCount: Int, pointsReq: Int): String {
        // clipCount 0 with pointsReq 500 gives "offer-details|use-500-pts". clipCount 2 gives
        // "rewards|increase-quantity-[3]", which is the count plus one.
        return if (clipCount == 0) {
            String.format(
                "offer-details|use-%d-pts",
                pointsReq
            )
        } else {
            String.format(
                "rewards|increase-quantity-[%d]",
                clipCount + 1
            )
        }
    }

    private fun getDataForClipForUsePoint(clipCount: Int, pointsReq: Int): String {
        // Same as getDataForClip except for the first-clip prefix: clipCount 0 with pointsReq 250
        // gives "use-points|use-250-pts".
        return if (clipCount == 0) {
            String.format(
                "use-points|use-%d-pts",
                pointsReq
            )
        } else {
            String.format(
                "rewards|increase-quantity-[%d]",
                clipCount + 1
            )
        }
    }

    private fun getDataForUnClip(clipCount: Int): String {
        // A count of 1 reports a full unclip. Any other count reports the count minus one, so 3
        // gives "rewards|decrease-quantity-[2]".
        return if (clipCount == 1) {
            "rewards|quantity-unclip"
        } else {
            String.format(
                "rewards|decrease-quantity-[%d]",
                clipCount - 1
            )
        }
    }

    fun preparePointHistoryParamsForReceipt(receiptInfo: ReceiptInfo): PointHistoryParams {
        // A null lane yields PointHistoryParams with no arguments. Lane 99 looks the receipt up by
        // altTransactionNbr as the order id. Any other lane uses store, transaction number, lane
        // and date.
        return receiptInfo.lane?.let {
            if (it.toInt() == 99) {
                PointHistoryParams(orderId = receiptInfo.altTransactionNbr)
            } else {
                PointHistoryParams(
                    storeId = receiptInfo.store,
                    sequenceNumber = receiptInfo.transactionNbr,
                    laneNumber = receiptInfo.lane,
                    date = receiptInfo.date
                )
            }
        } ?: PointHistoryParams()
    }

    fun getTabbedRewardCarouselEmptyStateUiModel(selectedTabIndex: Int): RsHistoryUiModel? {
        val aemV1Data = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.rewardsSimplified?.v1
        // Index 0 reads the grocery rewards empty state and 1 the more-ways-to-use one; any other
        // index returns null from this method.
        val emptyStateModel = when (selectedTabIndex) {
            0 -> aemV1Data?.pointsForServices?.groceryRewardsEmptyState
            1 -> aemV1Data?.pointsForServices?.moreWaysToUseEmptyState
            else -> null
        }
        return if (emptyStateModel != null) {
            RsHistoryUiModel(
                title = emptyStateModel.title,
                emptySubTitle = emptyStateModel.subTitle,
                emptyImageUrl = if (URLUtil.isValidUrl(emptyStateModel.imageUrl)) {
                    emptyStateModel.imageUrl
                } else {
                    Settings.getBannerHostURL() + emptyStateModel.imageUrl
                },
                ctaLink = emptyStateModel.ctaLink
            )
        } else {
            null
        }
    }

    fun getRewardEarnedToastCongratsMessage(onclick: () -> Unit): SpannableStringBuilder {
        // The same string resource is used as the full text, the clickable part and the bold part,
        // so the whole message is both clickable and bold.
        return Settings.GetSingltone().appContext.getString(R.string.use_points_signin_to_continue)
            .asClickableSpan(
                Settings.GetSingltone().appContext.getString(R.string.use_points_signin_to_continue),
                foregroundColorSpan = null,
                noTextColorFlag = false,
            ) {
                onclick()
            }
            .textToBoldSpan(
                textToBold = Settings.GetSingltone().appContext.getString(R.string.use_points_signin_to_continue),
                font = com.dornerel.andztp.R.font.nunito_semibold
            )

    }

    fun getAnalyticValueForSelectedTab(selectedTabPosition: Int): String {
        // The tab label at the given position is lowercased with spaces turned into hyphens, so
        // "Tab Name" becomes "tab-name". An out-of-range position returns "".
        return Settings.GetSingltone().appContext.resources.getStringArray(R.array.rewards_points_of_service_tabs)
            .getOrNull(selectedTabPosition)?.replace(" ", "-")?.lowercase().orEmpty()
    }

    fun getBoostYourPointsEmptyStateAnalyticValue(): String {
        // The result is the prefix, then the hyphenated boost label, a hyphen, and the hyphenated
        // ctaLink. A missing ctaLink leaves the value ending in a hyphen.
        return buildString {
            append("cta:for-u|link|")
            append(
                Settings.GetSingltone().appContext.resources.getString(R.string.boost_your_points)
                .lowercase().replace(" ", "-")
            )
            append("-")
            append(
                aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.pointsForServices?.boostYourPointsEmptyState?.ctaLink?.lowercase()
                    ?.replace(" ", "-")
                    .orEmpty()
            )
        }
    }

    fun getAnalyticValueFor2TabEmptyStateCTA(selectedTabIndex: Int): String {
        val aemV1Data = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.rewardsSimplified?.v1
        val emptyStateModel = when (selectedTabIndex) {
            0 -> aemV1Data?.pointsForServices?.groceryRewardsEmptyState
            1 -> aemV1Data?.pointsForServices?.moreWaysToUseEmptyState
            else -> null
        }
        val selectedTab = getAnalyticValueForSelectedTab(selectedTabIndex)
        // Tab label "ab-cd" with ctaLink "Shop Now" gives "cta:shop:for-u:ab-cd|button|shop-now".
        // An out-of-range index leaves both placeholders empty.
        return String.format(
            "cta:shop:for-u:%s|button|%s",
            selectedTab,
            emptyStateModel?.ctaLink?.lowercase()?.replace(" ", "-").orEmpty()
        )
    }

    fun getAnalyticValueForErrorState(
        selectedTabPosition: Int,
        errorTitle: String,
        errorCode: String?
    ): HashMap<DataKeys, Any> {
        val selectedTabValue = getAnalyticValueForSelectedTab(selectedTabPosition)
        // PN drops the hyphens only for position 1, while A always drops them. Label "x-y" at
        // position 1 gives "PN:xy#F:rewards#A:xy#M:silent"; at position 0 it gives
        // "PN:x-y#F:rewards#A:xy#M:silent".
        val errorFeature = String.format(
            "PN:%s#F:%s#A:%s#M:%s",
            if (selectedTabPosition == 1)
                selectedTabValue.replace("-", "") else selectedTabValue,
            "rewards",
            selectedTabValue.replace("-", ""),
            "SILENT".lowercase()
        )
        return HashMap<DataKeys, Any>().apply {
            set(DataKeys.SUBSECTION3, selectedTabValue)
            // The error code may be null and is stored as it is
            @Suppress("UNCHECKED_CAST")
            (this as MutableMap<DataKeys, Any?>)[DataKeys.ERROR_ID] = errorCode
            set(DataKeys.ERROR_FEATURE, errorFeature)
            set(
                DataKeys.ERROR_MESSAGE,
                errorTitle.lowercase().replace(" ", "-")
            )
            set(DataKeys.IS_FROM_REWARDS_CAROUSEL, true)
        }
    }

    fun getUserMessageValueForPointUsing(selectedTabPosition: Int, points: Int?): String {
        val selectedTabValue = getAnalyticValueForSelectedTab(selectedTabPosition)
        // A null points value is formatted as "null", giving "use-null-points". Label "x" with 200
        // points returns "x|use-200-points".
        val usePoints = String.format(
            "use-%s-points",
            points.toString()
        )
        return "$selectedTabValue|$usePoints"
    }

    fun getAnalyticValueFor2TabEmptyState(
        selectedTabIndex: Int,
        isEmptyStateShown: Boolean = false
    ): HashMap<DataKeys, Any> {
        val aemV1Data = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.rewardsSimplified?.v1
        var emptyStateModel: EmptyState? = null
        // Indices other than 0 and 1 leave the model null, so USER_MESSAGES becomes "".
        when (selectedTabIndex) {
            0 -> {
                emptyStateModel = aemV1Data?.pointsForServices?.groceryRewardsEmptyState
            }

            1 -> {
                emptyStateModel = aemV1Data?.pointsForServices?.moreWaysToUseEmptyState
            }
        }
        return HashMap<DataKeys, Any>().apply {
            // The tab, "empty-state" and title entries are added only when the empty state is
            // shown; otherwise the map holds at most the NAV entry.
            if (isEmptyStateShown) {
                set(DataKeys.SUB_PAGE2, getAnalyticValueForSelectedTab(selectedTabIndex))
                set(DataKeys.SUB_PAGE3, "empty-state")
                set(
                    DataKeys.USER_MESSAGES,
                    emptyStateModel?.title?.lowercase()?.replace(" ", "-")
                        .orEmpty()
                )
            }
            // The flag is cleared before NAV is written, so the entry is sent once per setting.
            // Its value is always built for tab 1, whatever selectedTabIndex is.
            if (isFromMoreWaysTabEmptyStateCTA) {
                isFromMoreWaysTabEmptyStateCTA = false
                this[DataKeys.NAV] = getAnalyticValueFor2TabEmptyStateCTA(1)
            }

        }
    }
}
