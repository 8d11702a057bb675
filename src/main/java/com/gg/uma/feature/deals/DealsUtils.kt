package com.gg.uma.feature.deals

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.obdaria.listservices.model.clip.ClipItemResponse
import com.obdaria.listservices.util.MyListUtils
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.PromoOffersUiModel
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.feature.deals.datamapper.DBDataMapper
import com.gg.uma.room.companion_offer.OfferUpcEntity
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.OffersData
import com.gg.uma.util.CurrentTime
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.customviews.snackbar.make
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.J4UOfferModel
import com.dornerel.mcommerce.android.model.J4UOffersResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.offer.ClipItem
import com.dornerel.mcommerce.android.preferences.AnalyticsLocalStorage
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.CustomTypefaceSpan
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.model.BatchCouponsClipped
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object DealsUtils {
    /**
     * These are created on first access to DealsUtils, so the app context must already be set in
     * Settings by then.
     */
    val analyticsLocalStorage = AnalyticsLocalStorage(Settings.GetSingltone().getAppContext())
    val deliveryPreference = DeliveryTypePreferences.getDeliveryTypePreferences()
    @JvmField
    var isFromViewWeeklyAdButtonTap = false
    @JvmField
    var isFromWeeklyAdFlowSheetV2 = false
    @JvmField
    var shouldMemberCodeSheetOnClickAnalyticsTrigger: Boolean = true
    @JvmField
    var isOfferDetailsLaunched = false
    @JvmField
    var isFromExploreMoreDealsButtonTap: Boolean = false
    var selectedTabPosition = 0
    var isBackPressedFromSearchLandingPage: Boolean = false
    var isBackPressedFromSearchResultPage: Boolean = false
    @JvmField
    var weeklyAdDetailsOfferID: Pair<Int, String>? = null
    @JvmField
    var dealsSortUpdatedABValue: String? = null
    var isScanLaunchedFromDeals = false
    @JvmField
    var hasBottomNavChanged = false
    @JvmField
    var dealsSortSfNavValue: String? = null
    @JvmField
    var bogoDealsPillsPosition = 0
    var isBogoDealsPillsNavigation: Boolean = false
    @JvmField
    var hasWeeklyAdToCartEligibleOffers: Boolean = false
    @JvmField
    var clippedDealsViewEligibleItemsNav: String? = null
    @JvmField
    var isFromDecliningCLVSplashDealsPlusButtonTap: Boolean = false
    @JvmField
    var isDealsBottomNavigationSelected: Boolean = false
    @JvmField
    var isResetFilterChips: Boolean = false
    @JvmField
    var isPartnersCarouselEnabled: Boolean = false
    @JvmField
    var currentClipEventCarousel: String = ""
    /**
     * Shared across screens: whatever writes it last decides the result of
     * isDeepLinkingToRewardPage.
     */
    var navData: Bundle = Bundle()

    //Key: pushsection, may contain value PTSBoost or PTSMoreWays
    fun isDeepLinkingToRewardPage() : Boolean =
        navData.getString("pushsection", "").lowercase().run {
            this == "ptsboost" || this == "ptsmoreways"
        }

    fun setChallengeFormat(input: Double?, type: String?): String? {
        return if (input == null || type.isNullOrEmpty()) {
            null // Return null if either input or type is null or empty
        } else {
            // Type matching ignores case. "items" truncates toward zero, so 2.9 gives "2".
            when (type.lowercase()) {
                "items" -> input.toInt().toString()
                "dollars" -> "$" + format(input, 2)
                "weight/volume" -> format(input, 2) + " lbs"
                else -> format(input, 2)
            }
        }
    }

    /**
     * Unlike setChallengeFormat, "pound" gets no unit suffix, and "weight/volume" falls to the
     * plain two-decimal branch.
     */
    fun setChallengeFormat2(input: Double?, type: String?): String? {
        return if (input == null || type.isNullOrEmpty()) {
            null // Return null if either input or type is null or empty
        } else {
            when (type.lowercase()) {
                "items" -> input.toInt().toString()
                "dollars" -> "$" + format(input, 2)
                "pound" -> format(input, 2)
                else -> format(input, 2)
            }
        }
    }

    fun format(value: Double, decimalPlaces: Int): String {
        // No locale is passed, so the device locale decides the decimal separator. format(3.456,
        // 2) gives "3.46", or "3,46" in a comma locale.
        return String.format("%." + decimalPlaces + "f", value)
    }

    fun checkChallengeDataFromCompanion(data: List<CompanionOffer>?) {
        // A null list leaves the setting unchanged. This only ever disables challenge data checks
        // and never turns them back on.
        val isEnabled = data?.filter {
            it.offerProtoType.equals("Continuity", true)
            }?.isNotEmpty()
        if (isEnabled == true) {
            UserUtils.disableCheckChallengeData(context = Settings.GetSingltone().getAppContext())
        }
    }

    /**
     * Determines the timestamp to be used when clipping a deal.
     *
     * 1. If `clipItemResponseList` is provided:
     *    - Searches for an item where `clipType == "L"` (case-insensitive) and retrieves its `clipTs`.
     *    - If found, passes `clipTs` to `TimeUtil.getClippedDealTimeStamp`.
     *    - If none found, uses an empty string.
     *
     * 2. If `clipItem` is provided (and `clipItemResponseList` is null or empty):
     *    - Searches for an item where `clipType == "L"` (case-insensitive) and retrieves its `clipTs`.
     *    - If found, passes `clipTs` to `TimeUtil.getClippedDealTimeStamp`.
     *    - If none found, uses an empty string.
     *
     * 3. If neither is provided:
     *    - Returns the current system timestamp as a string.
     *
     * @param clipItem Optional list of clip items from the offer.
     * @param clipItemResponseList Optional list of clip item responses from the member's clipped offers.
     * @return The formatted timestamp string.
     */
    @JvmStatic
    fun getClipTimestampFromClipResponse(
        clipItem: List<ClipItem>? = null,
        clipItemResponseList: List<ClipItemResponse>? = null
    ): String {
        return when {
            // A non-empty response list always wins, even if it has no "L" entry; in that case an
            // empty string goes to the formatter. clipItem is checked only when the response list
            // is null or empty.
            !clipItemResponseList.isNullOrEmpty() -> {
                val clipResponse = clipItemResponseList.firstOrNull { it.clipType.equals("L", true) }
                TimeUtil.getClippedDealTimeStamp(clipResponse?.clipTs.orEmpty())
            }
            !clipItem.isNullOrEmpty() -> {
                val offerClipItem = clipItem.firstOrNull { it?.clipType.equals("L", true) }
                TimeUtil.getClippedDealTimeStamp(offerClipItem?.clipTs.orEmpty())
            }
            else -> {
                // Only when both lists are null or empty: raw epoch milliseconds, not passed
                // through TimeUtil.getClippedDealTimeStamp.
                System.currentTimeMillis().toString()
            }
        }
    }


    /**
     * Checks whether the FP offer Behavior is completed as per the Behavioral Challenge Data,
     * then FPCongrats bottom sheet will trigger.
     * if checkFpBonusPathCompletionStatus() returns true.
     *
     * @param data list of companion offer.
     */
    fun checkFPBonusPathStatusFromCompanion(data: List<CompanionOffer>?) {
        // `any` stops at the first completed FP offer. The subscription checks also require a
        // stored FP status without an active FreshPass subscription.
        if (data?.any { checkFpBonusPathCompletionStatus(companionOffer = it) } == true &&
            UserPreferences(Settings.GetSingltone().getAppContext()).fpSubscriptionStatus.isNotNullOrEmpty() &&
            !FPUtils.isFreshPassSubscribed()
        ) {
            UserUtils.setFPBonusPathCongratsEligibility(context = Settings.GetSingltone().getAppContext(), true)
        }
    }

    /**
     * Checks whether the user is enrolled into Behavioral Challenge and disableCheckChallengeData()
     *  is called if the user is enrolled into Behavioral Challenge
     *
     * @param data DataWrapper<J4UOffersResponse> object of user J4U response data.
     */
    fun checkChallengeDataFromJ4U(data: DataWrapper<J4UOffersResponse>?) {
        // cc entries match "Continuity" in any case, but pd entries need that exact case.
        val isEnabled = data?.data?.cc?.any {
            it.offerProtoType.equals("Continuity", true)
        } == true || data?.data?.pd?.any {
            it.offerProtoType == "Continuity"
        } == true
        if(isEnabled) UserUtils.disableCheckChallengeData(context = Settings.GetSingltone().getAppContext())
    }

    /**
     * Checks whether the FP offer Behavior is completed as per the Behavioral Challenge Data,
     * then FPCongrats bottom sheet will trigger.
     * if checkFpBonusPathCompletionStatus() returns true.
     *
     * @param data DataWrapper<J4UOffersResponse> object of user J4U response data.
     */
    fun checkFPBonusPathStatusFromJ4U(data: DataWrapper<J4UOffersResponse>?) {
       val isEnabled = data?.data?.cc?.any {
            checkFpBonusPathCompletionStatus(j4UOfferModel= it)
        } == true || data?.data?.pd?.any {
            checkFpBonusPathCompletionStatus(j4UOfferModel= it)
        } == true
        if(isEnabled && UserPreferences(Settings.GetSingltone().getAppContext()).fpSubscriptionStatus.isNotNullOrEmpty() && !FPUtils.isFreshPassSubscribed()){
            UserUtils.setFPBonusPathCongratsEligibility(context = Settings.GetSingltone().getAppContext(), true)
        }
    }

    /**
     * Validates the FP Bonus Path completion.
     *
     * FPCongrats bottom sheet will trigger if below conditions are satisfied.
     * 1. Offer Prototype should be Continuity.
     * 2. Offer SubType should be "IA FreshPass".
     * 3. The challenge is achieved:
     *    - for a J4U offer, continuity.isChallengeAchieved() is true.
     *    - for a companion offer, offer.getTargetValue() <= offer.getProgressValue().
     *
     * @param j4UOfferModel J4U offer model object.
     * @param companionOffer the companion offer object.
     */
    private fun checkFpBonusPathCompletionStatus(j4UOfferModel: J4UOfferModel?= null, companionOffer: CompanionOffer?= null): Boolean {

        // A null model makes the left side null, and String?.equals then returns false, so this
        // branch is skipped.
        if(j4UOfferModel?.offerProtoType.equals("Continuity",true) &&
            j4UOfferModel?.programSubType.equals("IA FreshPass",true)&&
            j4UOfferModel?.continuity?.isChallengeAchieved()==true){
            return true
        }

        if(companionOffer?.offerProtoType.equals("Continuity",true) &&
            companionOffer?.programSubtype.equals("IA FreshPass",true)&&
            companionOffer?.targetValue?: 0.0 <= companionOffer?.progressValue?: 0.0){
            return true
        }

        return false
    }

    /**
     * Function to get position of product in a list of products
     * @param productList list of product object in offer
     * @param idProduct product id to be searched in the list
     */
    fun productObjectPosition(productList: List<ProductObject>?, idProduct: Int): Int {
        productList?.let {
            for ((index, element) in it.withIndex()) {
                // toInt() throws NumberFormatException for a non-numeric product id. Blank ids are
                // skipped before the conversion.
                if (element.getProductId().isNotNullOrEmpty() && element.productId.toInt() == idProduct) {
                    return index
                }
            }
        }
        // Not found, or a null list, also gives 0, the same as a match at the first position.
        return 0
    }

    /**
     * Function to get average weight of product, which user tapped
     * @param idProduct product id which is tapped by user
     * @param productList list of product object
     */
    fun getAverageWeight(idProduct: String, productList: List<ProductObject>?): Double {
        // Returns 0.0 when no product matches or its averageWeight is null.
        return productList?.find { it.getProductId().isNotNullOrEmpty() && it.productId == idProduct }?.averageWeight?.toDouble() ?: 0.0
    }

    fun launchOfferDetailScreen(
        activity: MainActivity?,
        model: DealUiModel? = null,
        modelOffer: OfferObject? = null,
        modelListDeal: MyListDealsUiModel? = null,
        navData: String? = null,
        previousPageName: String? = null
    ) {
        activity?.let {
            var offerObject: OfferObject? = modelOffer
            if (model != null) {
                offerObject = OfferUtils.getOfferObjectFromModel(model)
            } else if (modelListDeal != null) {
                offerObject = OfferUtils.getOfferObjectFromModel(
                    modelListDeal,
                    modelListDeal.offerId,
                    modelListDeal.offerTs
                )
            }
            // The page the offer was opened from, when the caller names one.
            previousPageName?.let { offerObject?.source = it }
            // `&&` binds before `||`: the bonus path screen opens for a behavioral-challenge model
            // or for any modelOffer with a qualification behavior. offerObject is built from
            // model or modelListDeal, else it is the passed modelOffer.
            if (model != null && model.isBehavioralChallenge || modelOffer?.qualificationBehavior.isNotNullOrEmpty()) {
                activity.launchBonusPathDetailsScreen(offerObject)
            } else if (navData.isNotNullOrEmpty()) {
                offerObject?.analyticsNavValue = navData
                activity.launchOfferDetailsScreen(offerObject)
            } else {
                activity.launchOfferDetailsScreen(offerObject)
            }
        }
    }

    /**
     * Get Title for Events tab category title
     * @param title Category title from response
     */
    fun getEventsTitle(title: String?): String {
        return when (title) {
            "Associate Offers" -> {
                Settings.GetSingltone().getAppContext().getString(R.string.aisle_associate_offers)
            }
            "FreshPass Deals" -> {
                Settings.GetSingltone().getAppContext().getString(R.string.aisle_fp_offers)
            }
            "Weekly Ad Coupons" -> {
                Settings.GetSingltone().getAppContext().getString(R.string.aisle_weekly_ads)
            }
            else -> {
                title ?: ""
            }
        }
    }

    /**
     * Get Drawable for Events tab category Images
     * @param title Category title from response
     */
    fun getCategoryEventsImage(title: String?): Int {
        return when (title) {
            "Associate Offers" -> {
                R.drawable.assosicate_savings_logo
            }
            "FreshPass Deals" -> {
                R.drawable.freshpass_savings_logo
            }
            "Weekly Ad Coupons" -> {
                R.drawable.weekly_ad_savings_logo
            }
            else -> {
                R.drawable.image_placeholder
            }
        }
    }

    /**
     * Returns the user type for Deals onboarding tooltip
     */
    fun getUserType(): Pair<DealsFragment.Companion.DealsOnBoardingUserType, String?> {
        // Always the same user type with a null second value, whatever the user's state.
        return Pair(DealsFragment.Companion.DealsOnBoardingUserType.LOYALTYHUB_TEST2_USER, null)
    }

    fun getUnderlinedText(contentStr: String): SpannableString? {
        val underlinedSpannableString = SpannableString(contentStr)
        // indexOf gives -1 when contentStr lacks the view_deal string, and setSpan then throws.
        // The underline and bold run from the first occurrence to the end of the text.
        underlinedSpannableString.setSpan(
            UnderlineSpan(),
            contentStr.indexOf(
                Settings.GetSingltone().getAppContext().getString(R.string.view_deal)
            ), contentStr.length, 0
        )
        underlinedSpannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            contentStr.indexOf(
                Settings.GetSingltone().getAppContext().getString(R.string.view_deal)
            ), contentStr.length, 0
        )
        return underlinedSpannableString
    }

    fun getDefaultGameForBanner(): String {
        var defaultGameName = "2023MIDATLANTIC01"

        // The second game name is used when either banner string equals "obdaria", ignoring
        // case.
        if ("obdaria".equals(Settings.GetSingltone().getAppContext().getString(com.dornerel.andztp.R.string.coreui_safeway_banner), ignoreCase = true) || "obdaria".equals(Settings.GetSingltone().getAppContext().getString(com.dornerel.andztp.R.string.coreui_vons_banner), ignoreCase = true)) {
            defaultGameName = "2023NORCAL02"
        }
        return defaultGameName
    }

    /**
     * Method to determine whether the given [model] game play is disabled based on specific offer settings
     * @param model game model bean object
     * @return Boolean, true => if game play disabled else false
     */
    @JvmStatic
    fun isDisableGamePlay(model: GameCenterUIModel? = null): Boolean {
        // A null or false optInStatus counts as a free-play round. Play is disabled only when
        // disableGamePlay is also true, so a null model gives false.
        val isFreePlayRound = isNull(model?.optInStatus) || (model?.optInStatus == false)
        return isFreePlayRound && model?.disableGamePlay == true
    }

    /**
     * Displays price with strike through and color change on deal price
     *
     * @param title Offer Title
     * @param regularPrice regular price
     * @return formatted price spannable string enclosed by strike through text
     */
    @JvmStatic
    fun getPriceWithStrikeThrough(title: String = "", regularPrice: String = ""): Spannable {
        val priceText = "$title $regularPrice"
        val spannable = SpannableString(priceText)
        // The +1 skips the joining space. Only the price is struck through, while colour, font and
        // size start at the space. Example: "Sale" and "$3.99" give "Sale $3.99"; the strike
        // covers 5..10 and the other spans cover 4..10.
        val startIndex = title.length + 1
        val endIndex = spannable.length
        //add strike through and color to regular price text
        spannable.setSpan(StrikethroughSpan(), startIndex, endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(Settings.GetSingltone().getAppContext(),R.color.uma_common_gray)),title.length,endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // INCLUSIVE_INCLUSIVE makes text inserted at either edge take the font too. The other
        // spans are exclusive.
        spannable.setSpan(CustomTypefaceSpan(ResourcesCompat.getFont(Settings.GetSingltone().getAppContext(),com.dornerel.andztp.R.font.nunito_sans_semi_bold)),title.length,endIndex,Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(RelativeSizeSpan(0.8f), title.length, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * A null dealsSortUpdatedABValue never matches, and the feature flag must also be on.
     */
    @JvmStatic fun isDealsSortAbTestVariantB(): Boolean {
        if (UtilFeatureFlagRetriever.isDealsSortUpdatesEnabled() && dealsSortUpdatedABValue.equals(
                Settings.GetSingltone().getAppContext().getString(R.string.mbox_content_b),true
            ) ) return true
        return false
    }

    @JvmStatic fun isDealsSortAbTestVariantC(): Boolean {
        if (UtilFeatureFlagRetriever.isDealsSortUpdatesEnabled() && dealsSortUpdatedABValue.equals(
                Settings.GetSingltone().getAppContext().getString(R.string.mbox_content_c),true
            ) ) return true
        return false
        }

    @JvmStatic fun isDealsSortAbTestEnabled(): Boolean {
        // True when the user is in either variant B or variant C.
        return (isDealsSortAbTestVariantB() || isDealsSortAbTestVariantC())
        }

    /**
     * This function checks if an offer is buy X get Y offer
     * @param offerObject of the offer
     * @return true if offer is BUY X GET Y type
     */
    fun isEligibleForBuyXGetYFlow(offerObject: OfferObject): Boolean {
        return offerObject.isBuyXGetYOffer
     }

    /**
     * Determines whether partner promo (Health Promo) is supported for the current banner.
     *
     * @return `true` if the current banner supports health promotions; `false` otherwise.
     *         Health promo is disabled for the banners checked below.
     */
    @JvmStatic
    fun isHealthPromoSupportedBanner() = !Utils.isJewelOscoBanner() && !Utils.isBalduccisBanner() && !Utils.isKingsBanner() && !Utils.isAndronicosBanner()

    /**
     * The forced-refresh check reads the duplicate-clipped flag from MyListUtils.
     */
    fun isJ4UOffersForcedRefreshRequired(): Boolean {
        return MyListUtils.getIsOfferDuplicateClipped(context = Settings.GetSingltone().getAppContext())
    }

    fun resetIsJ4UOffersForcedRefreshRequired() {
        MyListUtils.setIsOfferDuplicateClipped(value = false, context = Settings.GetSingltone().getAppContext())
    }

    /**
     * Function to check offer end date is active or expired
     * @param dealEndDate date and time represented in Epoch milliseconds
     */
    fun isDealActive(dealEndDate: String?): Boolean {
        val currentTime = CurrentTime().currentTimeInMillis
        // The current time is shifted from the device zone into the selected store zone before the
        // day boundary is taken.
        val currentTimeRemoteZone = DateConversionUtils.convertDateInAnotherTimezone(currentTime,
            TimeZone.getDefault().id,
            DeliveryTypePreferences(Settings.GetSingltone().getAppContext()).getSelectedTimezone())
        val currentDate = TimeUtil.startOfDay(currentTimeRemoteZone)
        // A null or non-numeric end date becomes 0 and counts as expired. The end date is compared
        // with the start of today in the selected timezone, so a deal ending at any moment today
        // is still active.
        return (dealEndDate?.toLongOrNull() ?: 0L) >= currentDate
    }

    /**
     * Function to check whether the expired offer clipped flag is enabled
     */
    fun isExpiredOfferClippedNeedsHandling(): Boolean = MyListUtils.getIsExpiredOfferClipped()

    fun resetIsExpiredOfferClipped() {
        MyListUtils.setIsExpiredOfferClipped(value = false)
    }

    /**
     * Function to show snackbar if an expired offer is clipped
     * @param context context used to find the root view and the message
     */
    fun showExpiredOfferClippedSnackBar(context: Context?) {
        // The UI context is cast to MainActivity without a check, so it must be a MainActivity.
        // The cast runs even when the passed context already gives a view.
        val view = (context as? MainActivity)?.window?.decorView?.rootView
        val activity = Settings.GetSingltone().getUiContext() as MainActivity
        val snackBar = CustomSnackbar.make(
            view ?: activity.findViewById(android.R.id.content),
            SpannableStringBuilder(context?.getString(R.string.offer_expired_error_msg)),
            CustomSnackbar.Type.ALERT,
            TimeUnit.SECONDS.toMillis(10).toInt(),
            com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            marginBottom = activity.resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64),
            marginHorizontal = activity.resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
        )
        snackBar?.apply {
            // Marking the view important lets accessibility services announce the alert.
            this.view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            show()
        }
    }

    /**
     * Generate request ID.
     *
     */
    fun getRandomRequestIdString(): String {
        val random = Random()
        // Three digits from 100 to 999, then epoch millis, then three more digits. Example: 412,
        // the millis and 907 give "412" + millis + "907".
        return "${random.nextInt(900) + 100}" + System.currentTimeMillis() + "${random.nextInt(900) + 100}"
    }

    var batchCouponList = mutableListOf<BatchCouponsClipped>()
    private var timer: Timer? = null

    /**
    creating single coupon parsing from cData
     */
    fun prepareCouponsData(cData: ConcurrentHashMap<String, Any>): List<BatchCouponsClipped> {
        val couponType = cData["sf.couponType"]?.toString()
        val couponName = cData["sf.couponName"]?.toString()
        val couponPromocode = cData["sf.couponID"]?.toString()
        // A missing clip method defaults to "singleclip".
        val couponClipMethod = cData["sf.couponclipmethod"]?.toString() ?: "singleclip"
        val numberOfCouponsClipped = cData["sf.numberofcouponsclipped"]?.toString()
        val couponSavings = cData["sf.couponSavings"]?.toString()
        val productSKU = cData["sf.productSKU"]?.toString()
        val offerPageCarouselSection = cData["sf.couponCarouselSection"]?.toString()
        val xapiModel = cData["sf.xapimodel"]?.toString()
        // The section is "impdeals#" followed by the xapimodel value, or null when that key is
        // absent.
        val recommendationsSection = if (cData["sf.xapimodel"] != null) { "impdeals#"+cData["sf.xapimodel"] } else null
        val recommendationsSource = recommendationsSection?.toString()
        // SimpleDateFormat uses the device timezone and locale. XXX writes the offset as, for
        // example, +05:30, or Z for UTC.
        val couponClippedDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(Date(System.currentTimeMillis()))
        val userCtxId = analyticsLocalStorage.fetchAnalyticsEventId()
        val storeId = deliveryPreference.getSelectedStoreDivisionName()
        val currentRequestId = cData["sf.usermessages"]?.toString()
        val couponData = BatchCouponsClipped(couponType, couponName, couponPromocode,
            couponClipMethod, numberOfCouponsClipped, couponSavings, productSKU,
            offerPageCarouselSection, xapiModel, currentRequestId,  storeId,
            recommendationsSource, couponClippedDate, userCtxId)

       // The shared batchCouponList itself is returned, not a copy. It keeps growing until the
       // timer task or trackBatchCouponClip clears it.
       synchronized(batchCouponList) { batchCouponList.add(couponData) }
        return batchCouponList
    }

    /**
     * Tracks a batch of clipped coupons with relevant metadata.
     *
     * @param batchCouponList A list of [BatchCouponsClipped] objects that contain details of the coupons clipped.
     * @param fromPage A string representing the origin page from which the coupon clipping action was triggered.
     *
     * This function generates a context data map containing coupon details and the source page.
     * It then sends this data for analytics tracking via [ServerSideTagAgent].
     */
    private fun trackBatchClipCoupon(batchCouponList: List<BatchCouponsClipped>?, fromPage: String) {
       val contextDataMap = ServerSideTrackingHelper.generateUAEContextDataForBatchCoupon(batchCouponList = batchCouponList.orEmpty(),fromPage)
      ServerSideTagAgent.trackState( uaeContextData = contextDataMap)
    }

    /**
     * Starts a 15-second timer to process and track a batch of coupons.
     *
     * @param fromPage The source page where the batch process was initiated.
     *
     * This function cancels any existing timer before starting a new one. After a 15-second delay,
     * it checks if the `batchCouponList` is not empty. If coupons are present:
     * - A copy of the current coupon list is created.
     * - [trackBatchClipCoupon] is called to handle the batch of coupons with the given `fromPage`.
     * - The list is cleared for future batches.
     */
    fun startTimerForBatchClipCoupons(fromPage: String) {
        // Each call cancels the pending task and starts a new Timer, so one batch is sent 15
        // seconds after the last call. Any clips prepared in the meantime keep collecting in
        // batchCouponList.
        timer?.cancel()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() = synchronized(batchCouponList) {
                if (batchCouponList.isNotEmpty()) {
                    // The copy is taken before the clear so the tracker still gets every coupon
                    // gathered up to this point.
                    val couponListCopy = batchCouponList.toMutableList()
                        trackBatchClipCoupon(couponListCopy, fromPage)

                    batchCouponList.clear()
                }
            }
        }, 15000)
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * Tracks and processes a batch of coupon clips if any exist.
     *
     * @param fromPage A string representing the source page initiating the tracking event.
     */
    fun trackBatchCouponClip(fromPage: String) {
        // Cancelling first stops the timer task from also firing. The copy is taken before the
        // clear, and nothing is sent when the list is empty.
        cancelTimer()
        synchronized(batchCouponList) {
            val couponListCopy = batchCouponList.toMutableList()

            if (batchCouponList.isNotEmpty()) {
                batchCouponList.clear()
                trackBatchClipCoupon(couponListCopy, fromPage)
            }
        }
    }

    /**
     * To convert the AnalyticsMap  values to String.
     *
     */
    fun getPreviousPageName(analyticsMap: Map<String, Any>?): String? {
        // A null or empty map gives null.
        if (analyticsMap.isNullOrEmpty()) return null

        val appendValues = StringBuilder()
        // Values are joined in the map's iteration order, and null values are skipped.
        for ((_, value) in analyticsMap) {
            if (value != null) {
                appendValues.append(value.toString()).append(":")
            }
        }

        // When every value is null the builder stays empty, and null is returned instead of "".
        // Example: values "home" and "deals" give "home:deals".
        return appendValues.toString().takeIf { it.isNotEmpty() }?.removeSuffix(":")
    }

    /**
     * Parse the PromoOffersUiModel to PromoCode
     *
     * @param promoOffersUiModel promo offer ui model with promo data
     * @return promo code object after parsing
     */
    fun parseToPromoCode(promoOffersUiModel: PromoOffersUiModel): PromoCode {
        return PromoCode(
            imageLink = promoOffersUiModel.imageURL.orEmpty(),
            buttonTitle = promoOffersUiModel.buttonTitle.orEmpty(),
            title = promoOffersUiModel.title.orEmpty(),
            subTitle = promoOffersUiModel.subTitle.orEmpty(),
            dealID = promoOffersUiModel.partnerOfferID.orEmpty(),
            promoCode = promoOffersUiModel.promoCode.orEmpty(),
            offerDescription = promoOffersUiModel.offerDescription.orEmpty(),
            startDate = promoOffersUiModel.startDate.orEmpty(),
            endDate = promoOffersUiModel.endDate.orEmpty(),
            bgColor = promoOffersUiModel.bgColor.orEmpty(),
            romanceCopy = promoOffersUiModel.romanceCopy.orEmpty(),
            displayOrder = promoOffersUiModel.displayOrder ?: Int.MAX_VALUE,
            mobileOrder = promoOffersUiModel.mobileOrder ?: Int.MAX_VALUE,
            mobileTargets = promoOffersUiModel.mobileTargets.orEmpty(),
            secondaryImage = promoOffersUiModel.promoOfferSecondaryBackgroundImage.orEmpty(),
            secondaryTextColor = promoOffersUiModel.secondaryTextColor.orEmpty(),
            ctaText = promoOffersUiModel.ctaTextMobile.orEmpty(),
        )
    }

    /**
     * Function to get navData for tab selected
     */
    fun getNavDataForSelectedTab() : String {
        // Tab indices match getPreviousTabSelection, but the labels differ. Any index outside 0..5
        // gives "deals".
        return when (selectedTabPosition) {
            0 -> "deals:all-coupons:all"
            1 -> "deals:aisles"
            2 -> "deals:events"
            3 -> "deals:clipped-deals"
            4 -> "deals:bogo"
            5 -> "deals:promo"
            else -> "deals"
        }
    }

    /**
     * Function to get previous tab element selected to pass in analytics
     */
    fun getPreviousTabSelection(tabPosition: Int) : String {
        // Any index outside 0..5 falls back to "all-deals".
        return when(tabPosition) {
            0 -> "all-deals"
            1 -> "categories"
            2 -> "events"
            3 -> "clipped-deals"
            4 -> "bogo"
            5 -> "promo"
            else -> "all-deals"
        }
    }

    /**
     * The AEM zone analytics of the last freshpass banner tapped on the partners tab, kept for the
     * freshpass screens it leads to. Empty when the banner had none.
     */
    var partnersAemZoneAnalytics: String = ""

    /**
     * The title as analytics write it: trimmed, lowercased and with each run of blanks turned into
     * one hyphen. For example, "Gas Rewards" gives "gas-rewards".
     */
    fun toHyphenSeparated(title: String): String =
        title.trim().lowercase(java.util.Locale.ROOT).replace(Regex("\\s+"), "-")

    // Coupon type under which the offers of the product details response are stored.
    const val PDP_OFFER_TYPE = "pd"

    /**
     * Stores the offers that come with the product details response, the UPC offers and the
     * department offers, as companion offers, each UPC offer linked to its UPC, so the page can
     * read them back from the database. Runs the inserts on the caller's (IO) coroutine.
     */
    suspend fun prepareOffersDataForDB(offersData: OffersData?) {
        offersData ?: return
        val dbDataMapper = DBDataMapper()
        val companionOffers = mutableListOf<CompanionOffer>()
        val upcOfferEntities = mutableListOf<OfferUpcEntity>()
        offersData.upcs?.forEach { (upc, offerDetails) ->
            val offers = offerDetails.offers?.values?.toList().orEmpty()
            companionOffers.addAll(dbDataMapper.convertEcommOfferToUmaOffer(PDP_OFFER_TYPE, offers))
            offers.mapNotNull { it.offerId }.forEach { upcOfferEntities.add(OfferUpcEntity(it, upc, false)) }
        }
        offersData.departments?.values?.forEach { offerDetails ->
            companionOffers.addAll(
                dbDataMapper.convertEcommOfferToUmaOffer(PDP_OFFER_TYPE, offerDetails.offers?.values?.toList())
            )
        }
        val offersDBManager = OffersDBManager()
        if (companionOffers.isNotEmpty()) offersDBManager.insertOfferObjectData(companionOffers)
        if (upcOfferEntities.isNotEmpty()) offersDBManager.insertOfferUpc(upcOfferEntities)
    }
}
