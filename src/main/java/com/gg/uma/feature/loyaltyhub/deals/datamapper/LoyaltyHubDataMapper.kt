/*
 * Builds UI models for the loyalty hub screens (perks comparison chart, benefits, savings, reward
 * points cards, toasts, deals filters and the subscription discount screens) from the loyalty hub
 * content response. Callers pass in an AEMAppLoyaltyHubPreference, which supplies the cached
 * response, or they pass a response directly. Most mappers read one section of that response. When
 * the section is null they use the same section from the bundled asset that getDataFromLocalJson
 * parses, either by calling themselves again on it or by filling each field separately. Image
 * paths are joined to BannerUtils.getBannerUrlForEnv(), and "%@" placeholders are filled with
 * banner names, counts, names or dates. Feature flags and banner checks choose among the v1, v2,
 * v4 and v5 variants of a section. The class holds no state between calls, so every call reads the
 * preference again and may parse the asset again.
 */
package com.gg.uma.feature.loyaltyhub.deals.datamapper

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.gg.uma.api.model.fp.ComparisonChartV2
import com.gg.uma.api.model.fp.Content
import com.gg.uma.api.model.fp.Header
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.model.AppForceUpdateUiModel
import com.gg.uma.extension.replaceFirstForEach
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.fenrolor.uimodel.WeeklyAdDealsEmptyStateUiModel
import com.gg.uma.feature.fp.ui.FpBenefits
import com.gg.uma.feature.fp.ui.FpBenefitsItem
import com.gg.uma.feature.fp.ui.FpDiscountScreenUiState
import com.gg.uma.feature.fp.ui.FpPreDiscountScreenUiState
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterEmptyResultsUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUAboutHeaderUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUDisclaimerUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUEndlessPerksUiModel
import com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForULifeTimeSavingsUiModel
import com.gg.uma.feature.member.uimodel.LearnMoreUiModel
import com.gg.uma.feature.member.uimodel.RewardsBannerUiModelV2
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOffUiModel
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel
import com.gg.uma.feature.reward.uimodel.HowCashRewardsWorkUiModel
import com.gg.uma.feature.reward.uimodel.PointsEarnedThresholdModel
import com.gg.uma.feature.reward.uimodel.RewardPointsExpiryUiModel
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOffUiModel
import com.gg.uma.feature.reward.uimodel.RewardPointsToggleOnUiModel
import com.gg.uma.feature.reward.uimodel.RewardSummaryUiModel
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.feature.reward.uimodel.ToastMessagesUiModel
import com.gg.uma.feature.wallet.model.NoRedeemedRewardsUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.RewardUtils
import com.google.gson.Gson
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHub
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubHeader
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.model.BenefitsItem
import com.dornerel.mcommerce.android.model.Contingency
import com.dornerel.mcommerce.android.model.DealsPlusFilter
import com.dornerel.mcommerce.android.model.DefaultCashValue
import com.dornerel.mcommerce.android.model.DiscountedConfirmationPage
import com.dornerel.mcommerce.android.model.DiscountedReviewPage
import com.dornerel.mcommerce.android.model.ExpirePoints
import com.dornerel.mcommerce.android.model.FailedToLoad
import com.dornerel.mcommerce.android.model.ForU
import com.dornerel.mcommerce.android.model.FpBonusPathCompleted
import com.dornerel.mcommerce.android.model.FreshPassBenefitItem
import com.dornerel.mcommerce.android.model.FreshPassBenefits
import com.dornerel.mcommerce.android.model.PointsEarnedThresholdItem
import com.dornerel.mcommerce.android.model.RedeemingDisclaimerSheet
import com.dornerel.mcommerce.android.model.ToastMessageV1
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.StringUtils
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.asSpannableString
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Holds only the context. arrangeRewardsSimplifiedData uses it to build a new
 * AEMAppLoyaltyHubPreference, and the two sheet builders at the end use it for strings. Every
 * other resource lookup goes through Settings.GetSingltone().getAppContext().
 */
class LoyaltyHubDataMapper(val context: Context) {

    companion object{
        /**
         * The placeholder token inside content strings. Despite its name it is never compiled as a
         * regex: the String overloads of replace and replaceFirst match it as literal text.
         */
        private const val REGEX = "%@"
        /**
         * Used as the points figure in the toggle-on subtitle when the response has no
         * defaultCashValue.
         */
        private const val DEFAULT_POINTS_VALUE = "100"
        /**
         * Balance threshold for the toggle-on subtitle. At 100 points or more it shows the user's
         * own autoRewardsPoints and dollarDiscount. Below that it shows the default conversion
         * values.
         */
        private const val MIN_POINTS_SUBTITLE = 100
        private const val DEFAULT_DOLLAR_VALUE = "1"
        /**
         * A benefit whose title contains this text, ignoring case, is treated as the birthday row
         * in arrangeBenefitsDataWithBirthDayEvents.
         */
        private const val BIRTHDAY = "Birthday"
    }

    /**
     * Tries the cached response first. The outer fallback to the bundled asset runs only when
     * nothing is cached or when arrangeEndLessPerksData returns null. Returns null when neither
     * source yields data.
     */
    fun getEndLessPerksData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference): List<BaseUiModel>? {
        var dataUi: List<BaseUiModel>? = null
        aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.let {
            dataUi = arrangeEndLessPerksData(aemAppLoyaltyHubResponse = it)
        }
        return if (dataUi == null) {
            getDataFromLocalJson()?.let {
                arrangeEndLessPerksData(aemAppLoyaltyHubResponse = it)
            }
        } else dataUi
    }

    /**
     * The cached response is used when present, otherwise the asset. If the bonus-path section is
     * missing at any level, the asset is parsed again and its section is used. The result is
     * changed in place: the subtitle gets the banner display name and the image path gets the
     * environment base URL.
     */
    fun getFpBonusPathCompletedData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference): FpBonusPathCompleted? {
        val aemLoyaltyHubData = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData() ?: getDataFromLocalJson()
        var data = aemLoyaltyHubData?.fpBonusPathCompletedV1?.fpBonusPathCompleted
        // The three checks amount to one rule: if the nested data is null, read it from the asset.
        if (aemLoyaltyHubData == null || aemLoyaltyHubData.fpBonusPathCompletedV1 == null || data == null) {
            data = getDataFromLocalJson()?.fpBonusPathCompletedV1?.fpBonusPathCompleted
        }
        // Because these fields are assigned on the returned object, callers receive the edited
        // values rather than the raw content.
        data?.run {
            subTitle = replaceBannerName(title = subTitle)
            imageUrl = BannerUtils.getBannerUrlForEnv() + imageUrl
        }
        return data
    }

    /**
     * Reads only noDeals.imageUrl from the scanner section. The asset is read only when the cached
     * path is missing.
     */
    fun getScannedDealsEmptyStateImage(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference): String? {
        val aemLoyaltyHubData = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()
        var scannedDealsEmptyStateImageUrl = aemLoyaltyHubData?.scanner?.v1?.noDeals?.imageUrl
        if (aemLoyaltyHubData == null || aemLoyaltyHubData.scanner?.v1?.noDeals == null || scannedDealsEmptyStateImageUrl == null) {
            scannedDealsEmptyStateImageUrl = getDataFromLocalJson()?.scanner?.v1?.noDeals?.imageUrl
        }
        // Plain concatenation with a nullable path means the result is never null. If neither
        // source has a path, the text "null" follows the base URL.
        return BannerUtils.getBannerUrlForEnv() + scannedDealsEmptyStateImageUrl
    }

    /**
     * Uses only the v3 comparison chart. When it is absent, this method runs again on the asset
     * response.
     */
    private fun arrangeEndLessPerksData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): List<BaseUiModel>? {
        val response =aemAppLoyaltyHubResponse?.endlessPerksChart?.v3
        return if (response!=null){
            mapDataForEndLessPerksComparisonChart(response)
        }else{
            getDataFromLocalJson()?.let {
                arrangeEndLessPerksData(aemAppLoyaltyHubResponse = it)
            }
        }

    }

    /**
     * Builds the list in a fixed order: an optional header row, the content rows filtered by
     * banner, a pass that rewrites the accessibility text, an optional learn-more footer, and then
     * one row per disclaimer. The footer and disclaimer rows are added after the rewrite pass, so
     * the "out of" counts never include them.
     */
    private fun mapDataForEndLessPerksComparisonChart(forUResponse: ComparisonChartV2): List<BaseUiModel> {
        val dataList = mutableListOf<BaseUiModel>()
        // The header row sets both isForU and isFreshPass to true and type to "". Its isheader
        // flag is what makes the later pass keep its plain title as its content description.
        forUResponse.header?.run {
            dataList.add(
                LoyaltyHubForUEndlessPerksUiModel(
                    title = title,
                    isForU = true,
                    isFreshPass = true,
                    type = "",
                    checkMarkImage = BannerUtils.getBannerUrlForEnv() + forUImageUrl,
                    freshPassImage = BannerUtils.getBannerUrlForEnv() + freshPassImageUrl,
                    isheader = true,
                    contentDesc = title ?: "",
                    forYouImage = BannerUtils.getBannerUrlForEnv() + checkMarkImageUrl, perksUnderlineImage = BannerUtils.getBannerUrlForEnv() + titleImageUrl
                )
            )
        }
        // Each content item is kept or dropped according to its type. A type equal to the
        // str_hideJO string is shown only when Utils.isJewelOscoBanner() is false. A type equal to
        // str_showJO is shown only when it is true. Any other type is always shown.
        forUResponse.content?.let {
            // The isLastIndex argument compares against the last index of the unfiltered content
            // list. It controls whether that row's divider line is hidden.
            it.forEachIndexed { index, item ->
                when (item.type) {
                    // The type is compared with a localized string resource, so it matches only
                    // when the content uses exactly that resource's text.
                    Settings.GetSingltone().getAppContext().getString(R.string.str_hideJO) -> {
                        if (!Utils.isJewelOscoBanner()) dataList.add(
                            getEndLessPerksComparisionItem(
                                header = forUResponse.header,
                                item = item,
                                index == it.lastIndex,
                            )
                        )
                    }

                    Settings.GetSingltone().getAppContext().getString(R.string.str_showJO) -> {
                        if (Utils.isJewelOscoBanner()) dataList.add(
                            getEndLessPerksComparisionItem(
                                header = forUResponse.header,
                                item = item,
                                index == it.lastIndex,
                            )
                        )
                    }

                    else -> dataList.add(
                        getEndLessPerksComparisionItem(
                            header = forUResponse.header,
                            item = item,
                            index == it.lastIndex,
                        )
                    )
                }
            }
        }

        // Rewrites the content description now that the list size is known. The index includes the
        // header row, and size is the current size minus one. For example, with a header and three
        // rows (size 4), the rows read "<title> <availability>, 1 out of 3" through "3 out of 3".
        // Without a header, the first row would read 0 out of 2.
        dataList.forEachIndexed { index, baseUiModel ->
            (baseUiModel as? LoyaltyHubForUEndlessPerksUiModel)?.let {
                it.contentDesc = if (it.isheader) it.title.orEmpty() else getForUFpContentDescription(
                    forYou = it.isForU,
                    isFreshPass = it.isFreshPass,
                    title = it.title,
                    index = index,
                    size = dataList.size.minus(1)
                )
            }
        }
        // A learn-more row is added only if the footer title is non-empty and at least one row was
        // already added.
        forUResponse.footer?.run {
            if (title.isNotNullOrEmpty() && dataList.isNotEmpty()) {
                dataList.add(
                    LearnMoreUiModel(
                        title = forUResponse.footer?.title, uiType = R.layout.loyaltyhub_fp_learn_more
                    )
                )
            }
        }

        // For each disclaimer, "%@" in every link's text is replaced with the banner display name.
        // In every link target it is replaced with the alternative banner name. These changes are
        // written back into the link objects before the disclaimer row is built.
        forUResponse.disclaimers?.forEach { data ->
            data.linkStr?.forEach {
                it.linkText = replaceBannerName(title = it.linkText)
                it.linkTo = replaceBannerName(title = it.linkTo, forUrl = true)
            }
            dataList.add(
                LoyaltyHubForUDisclaimerUiModel(
                    title = replaceBannerName(title = data.title),
                    type = data.type,
                    linkStr = data.linkStr,
                )
            )
        }
        return dataList
    }

    /**
     * Builds one comparison row. Both the check-mark and Fp images come from the header's
     * checkMarkImageUrl. The divider is hidden for the last content item. The content description
     * made here uses the default index 0 and size 0; the pass in
     * mapDataForEndLessPerksComparisonChart replaces it.
     */
    private fun getEndLessPerksComparisionItem(
        header: Header?,
        item: Content,
        isLastIndex: Boolean,
    ): LoyaltyHubForUEndlessPerksUiModel = LoyaltyHubForUEndlessPerksUiModel(
        title = item.title,
        isForU = item.isForU,
        isFreshPass = item.isFreshPass,
        type = item.type,
        checkMarkImage = BannerUtils.getBannerUrlForEnv() + header?.checkMarkImageUrl,
        isViewLineVisible = isLastIndex.not(),
        freshPassImage = BannerUtils.getBannerUrlForEnv() + header?.checkMarkImageUrl,
        contentDesc = getForUFpContentDescription(
            forYou = item.isForU,
            isFreshPass = item.isFreshPass,
            title = item.title
        )
    )

    /**
     * Returns the input unchanged, including null, unless it contains "%@". Otherwise every
     * occurrence is replaced. forUrl chooses the banner's alternativeBannerName resource, and the
     * default chooses its displayName resource.
     */
    private fun replaceBannerName(title: String?, forUrl: Boolean = false): String? {
        return if (title.orEmpty().contains(REGEX)) {
            val bannerName = if (forUrl) Settings.GetSingltone().getAppContext()
                .getString(
                    Banners.getCurrentBanner().alternativeBannerName
                ) else Settings.GetSingltone().getAppContext()
                .getString(
                    Banners.getCurrentBanner().displayName
                )
            title?.replace(REGEX,bannerName)
        } else {
            title
        }
    }

    // Bundled copy of the loyalty hub content, used whenever the cached response lacks a section
    fun getDataFromLocalJson(): AEMAppLoyaltyHubResponse? {
        // The asset is read and parsed with Gson on every call, with no caching. Methods that call
        // this several times, or that call themselves again through it, parse the file each time.
        // Any exception, from reading or from malformed JSON, is caught, and null is returned.
        try {
            val jsonData = AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().getAppContext(), "appLoyaltyHub.json",
            )
            if (jsonData != null) {
                return Gson().fromJson(jsonData, AEMAppLoyaltyHubResponse::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", Unit.toString())
        }
        return null
    }


    /**
     * Picks the availability phrase from the two flags. Both flags true gives the shared phrase.
     * Only forYou gives the forU-only phrase. Any other case, including both false, gives the
     * Fp-only phrase. The result has the form "<title> <phrase>, <index> out of <size>".
     */
    private fun getForUFpContentDescription(
        forYou: Boolean,
        isFreshPass: Boolean,
        title: String?,
        index: Int = 0,
        size: Int = 0
    ): String {
        val availabilityText = if (forYou && isFreshPass)
            Settings.GetSingltone().getAppContext().getString(
                R.string.available_for_forU_and_Freshpass
            ) else if (forYou)
            Settings.GetSingltone().getAppContext().getString(
                R.string.available_only_with_forU
            ) else
            Settings.GetSingltone().getAppContext().getString(
                R.string.available_only_with_Freshpass
            )
        return "$title $availabilityText, $index out of $size"

    }


    /**
     * Same cached-then-asset pattern as getEndLessPerksData, but applied to the forU v2 benefits
     * list.
     */
    fun getBenefitsData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference): List<BaseUiModel>? {
        var dataUi: List<BaseUiModel>? = null
        aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.let {
            dataUi = arrangeBenefitsData(aemAppLoyaltyHubResponse = it)
        }
        return if (dataUi == null) {
            getDataFromLocalJson()?.let {
                arrangeBenefitsData(aemAppLoyaltyHubResponse = it)
            }
        } else dataUi
    }


    /**
     * Flattens each benefits group into rows and skips items whose hideBanner equals the current
     * banner name. A null item passes that check and becomes a row with empty text. The header
     * title goes only on the item at position 0 of each group, where the position is counted
     * before filtering.
     */
    fun arrangeBenefitsData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): List<BaseUiModel>? {
        val dataList = mutableListOf<BaseUiModel>()
        aemAppLoyaltyHubResponse?.forU?.v2?.benefitsList?.let { data ->
            data.forEach { benefitsList ->
                benefitsList?.benefits?.forEachIndexed { index, item ->
                    if (item?.hideBanner !=BannerUtils.getBannerName()){
                    dataList.add(
                        LoyaltyHubForUBenefitsUiModel(
                            header = if (index == 0) benefitsList.headerTitle else "",
                            img = BannerUtils.getBannerUrlForEnv() + item?.imageUrl,
                            pushSection = item?.pushSection ?: "",
                            title = item?.title ?: "",
                            subTitle = item?.subTitle ?: ""
                        )
                    )}
                }
            }

        } ?: return getDataFromLocalJson()?.let {
            arrangeBenefitsData(aemAppLoyaltyHubResponse = it)
        }
        return dataList

    }


    /**
     * Same cached-then-asset pattern as getBenefitsData. It also passes the user preferences and
     * the birthday-offer flag through to the arranger.
     */
    fun getBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference,userPreferences: UserPreferences?,isBdayOfferAvailable :Boolean): List<BaseUiModel>? {
        var dataUi: List<BaseUiModel>? = null
        aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.let {
            dataUi = arrangeBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubResponse = it, userPreferences = userPreferences, isBdayOfferAvailable = isBdayOfferAvailable)
        }
        return if (dataUi == null) {
            getDataFromLocalJson()?.let {
                arrangeBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubResponse = it, userPreferences = userPreferences, isBdayOfferAvailable = isBdayOfferAvailable)
            }
        } else dataUi
    }


    /**
     * The asset is parsed up front on every call, even when the cached response has a benefits
     * list. The groups come from the v5 or v4 forU section, as chosen by getAemAppLoyaltyHub,
     * first in the cached response and then in the asset.
     */
    fun arrangeBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?, userPreferences: UserPreferences?,isBdayOfferAvailable :Boolean): List<BaseUiModel>? {
        val dataList = mutableListOf<BaseUiModel>()
        val aemAppLoyaltyHub = getAemAppLoyaltyHub(aemAppLoyaltyHubResponse?.forU)
        val localAemAppLoyaltyHub = getAemAppLoyaltyHub(getDataFromLocalJson()?.forU)
        val data = aemAppLoyaltyHub?.benefitsList ?: localAemAppLoyaltyHub?.benefitsList
        data?.forEach { benefitsList ->
            benefitsList?.benefits?.forEachIndexed { index, item ->
                if (item?.hideBanner !=BannerUtils.getBannerName()){
                    // A birthday row gets its subtitle and green theme from
                    // getBirthDayEventSubTitle instead of the content subtitle. It never carries
                    // the group header, so a birthday item at position 0 leaves its group without
                    // a header.
                    if (item != null && item.title?.contains(BIRTHDAY,true) == true) {
                        dataList.add(
                            LoyaltyHubForUBenefitsUiModel(
                                title = item.title ?: "",
                                subTitle = getBirthDayEventSubTitle(item,userPreferences,isBdayOfferAvailable).first,
                                img = BannerUtils.getBannerUrlForEnv() + item.imageUrl,
                                pushSection = item.pushSection ?: "",
                                isGreenTheme = getBirthDayEventSubTitle(item,userPreferences,isBdayOfferAvailable).second
                            )
                        )
                    }
                    else {
                        dataList.add(
                            LoyaltyHubForUBenefitsUiModel(
                                header = if (index == 0) benefitsList.headerTitle else "",
                                title = item?.title ?: "",
                                subTitle = item?.subTitle ?: "",
                                img = BannerUtils.getBannerUrlForEnv() + item?.imageUrl,
                                pushSection = item?.pushSection ?: ""
                            )
                        )
                    }
                }
            }
        } ?: return getDataFromLocalJson()?.let {
            arrangeBenefitsDataWithBirthDayEvents(aemAppLoyaltyHubResponse = it, userPreferences = userPreferences, isBdayOfferAvailable = isBdayOfferAvailable)
        }


        return dataList

    }


    /**
     * The subtitle depends on the date of birth and the offer flag. With no date of birth, it is
     * noBirthdayAvailable. With a date of birth and the flag false, it is birthdayAvailable. With
     * the flag true, it is birthdayMonthName with the first "%@" replaced by the capitalized first
     * name, or birthdayMonthNoName when there is no first name. With a date of birth and a null
     * flag, the subtitle is null.
     */
    fun getBirthDayEventSubTitle(benefitsItem :BenefitsItem? = null,userPreferences: UserPreferences? = null,isBdayOfferAvailable :Boolean?=false): Pair<String?,Boolean> {
        val hasDateOfBirth = !userPreferences?.dateOfBirth.isNullOrEmpty()
        var subTitle: String? = null
        if (!hasDateOfBirth){
            subTitle = benefitsItem?.subTitleVariations?.noBirthdayAvailable
        }else if (isBdayOfferAvailable ==false){
            subTitle = benefitsItem?.subTitleVariations?.birthdayAvailable
        }else if (isBdayOfferAvailable ==true){
            if (!userPreferences?.firstName.isNullOrEmpty()){
                benefitsItem?.subTitleVariations?.birthdayMonthName?.let { birthDayMonth ->
                    val firstName = userPreferences?.firstName.orEmpty().lowercase().replaceFirstChar {
                        it.uppercase()
                    }
                    subTitle = birthDayMonth.replaceFirst(REGEX, firstName)
                }
            }else {
                subTitle = benefitsItem?.subTitleVariations?.birthdayMonthNoName
            }
        }
        // The second value is the green-theme flag. It is true when there is no date of birth or
        // when the offer is available, and false in every other case.
        return Pair(subTitle, !hasDateOfBirth || isBdayOfferAvailable == true)
    }


    /**
     * Uses the cached forU v1 header when one exists. If the cached response or its header is
     * null, it builds the model from the asset header, which may itself be null. In that case the
     * titles come from the per-field fallback below.
     */
    fun getFpLifetimeSavingsDataUiModel(aemPreferences: AEMAppLoyaltyHubPreference, userPreferences: UserPreferences): LoyaltyHubForULifeTimeSavingsUiModel? {
        return aemPreferences.getAEMLoyaltyHubData()?.let {
            it.forU?.v1?.header?.let {data->
                getLoyaltyHubForULifeTimeSavingsUiModel(aemAppLoyaltyHubHeader = data,userPreferences)
            }
        } ?: getDataFromLocalJson()?.let {
                getLoyaltyHubForULifeTimeSavingsUiModel(aemAppLoyaltyHubHeader = it.forU?.v1?.header,userPreferences = userPreferences)
        }
    }

    /**
     * The asset header is parsed here as well, so each title can fall back one field at a time
     * when the given header lacks it.
     */
    private fun getLoyaltyHubForULifeTimeSavingsUiModel(aemAppLoyaltyHubHeader: AEMAppLoyaltyHubHeader?,userPreferences: UserPreferences): LoyaltyHubForULifeTimeSavingsUiModel? {
        val header =  getDataFromLocalJson()?.forU?.v1?.header
        // The savings are formatted to two places by DealsUtils.format and placed into the
        // dollar_sign format string. If the savings value is null, or the formatting returns null,
        // the dash string is used.
        var lifetimeSavingsValue = userPreferences.getSavings?.savings?.lifetimeSavings?.let {
            DealsUtils.format(it,2)?.let {
                Settings.GetSingltone().getAppContext().getString(R.string.dollar_sign).format(it)
            }?:Settings.GetSingltone()?.getAppContext()?.getString(R.string.dash_string)
        }?:Settings.GetSingltone()?.getAppContext()?.getString(R.string.dash_string)

        var currentYearSavings = userPreferences.getSavings?.savings?.currentYearSavings?.let {
            DealsUtils.format(it,2)?.let {
                Settings.GetSingltone().getAppContext().getString(R.string.dollar_sign).format(it)
            }?:Settings.GetSingltone()?.getAppContext()?.getString(R.string.dash_string)
        }?:Settings.GetSingltone()?.getAppContext()?.getString(R.string.dash_string)

        return LoyaltyHubForULifeTimeSavingsUiModel(
            lifeTimeSavingsTitle = aemAppLoyaltyHubHeader?.subTitle ?:header?.subTitle,
            lifeTimeSavingsValue = lifetimeSavingsValue,
            lifeTimeSavingsDesc = aemAppLoyaltyHubHeader?.leftTitle ?: header?.leftTitle,
            yearToDateSavingsValue = currentYearSavings,
            yearToDateSavingsDesc = aemAppLoyaltyHubHeader?.rightTitle ?: header?.rightTitle,
            lifeTimeSavingsValueContentDesc = if (lifetimeSavingsValue ==Settings.GetSingltone()?.getAppContext()?.getString(R.string.dash_string)) Settings.GetSingltone().getAppContext().getString(R.string.zero_content_desc) else lifetimeSavingsValue,
            yearToDateSavingsValueContentDesc = if (currentYearSavings ==Settings.GetSingltone()?.getAppContext()?.getString(R.string.dash_string)) Settings.GetSingltone().getAppContext().getString(R.string.zero_content_desc) else currentYearSavings
        )
    }





    /**
     * Always returns a model. The asset header is parsed first. With a cached header, each field
     * prefers the cached value and uses the asset value only when the cached one is null. Without
     * a cached header, all three fields come from the asset. Titles go through
     * StringUtils.replaceBannerName with false.
     */
    fun getLoyaltyHubForUAboutHeaderUiModel(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference?): LoyaltyHubForUAboutHeaderUiModel {
        val header =  getDataFromLocalJson()?.forU?.v1?.header
       return aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.forU?.v1?.header?.let{
           LoyaltyHubForUAboutHeaderUiModel(
               headerBgImageUrl = it.backgroundImageUrl?.let { url -> BannerUtils.getBannerUrlForEnv() + url } ?:(BannerUtils.getBannerUrlForEnv() + header?.backgroundImageUrl),
               logoImageUrl = it.logoImageUrl?.let { url -> BannerUtils.getBannerUrlForEnv() + url } ?:(BannerUtils.getBannerUrlForEnv() + header?.logoImageUrl),
               aboutBannerForUHeaderTitle = it.title?.let { title ->
                   StringUtils.replaceBannerName(Settings.GetSingltone().getAppContext(), title, false)
               } ?:StringUtils.replaceBannerName(Settings.GetSingltone().getAppContext(),
                   header?.title,
                   false),
           )
        }?: LoyaltyHubForUAboutHeaderUiModel(
            headerBgImageUrl = BannerUtils.getBannerUrlForEnv() + header?.backgroundImageUrl,
            logoImageUrl =  BannerUtils.getBannerUrlForEnv() + header?.logoImageUrl,
            aboutBannerForUHeaderTitle = StringUtils.replaceBannerName(Settings.GetSingltone().getAppContext(),
                header?.title,
                false),
            )
    }




    /**
     * Maps the rewardsSimplified v1 toggle-off block. Its defaultCashValue is read from the same
     * v1 section, which the smart cast inside let makes non-null at that point. A missing block
     * makes the method run again on the asset response.
     */
    fun mapCashRewardsToggleOffToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): CashRewardsToggleOffUiModel? {
        return aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toggleOff?.let {
            CashRewardsToggleOffUiModel(
                title = it.title,
                subTitle = it.subTitle,
                subTitle2 = it.subTitle2,
                subTitle2Ada = it.subTitle2Ada,
                cashRewardsLogo = BannerUtils.getBannerUrlForEnv() + it.imageUrl,
                ctaLink1 = it.ctaLink1,
                ctaLink2 = it.ctaLink2,
                defaultCashValue = aemAppLoyaltyHubResponse.rewardsSimplified.v1.defaultCashValue
            )
        }
            ?: getDataFromLocalJson()
                ?.let { mapCashRewardsToggleOffToUiModel(aemAppLoyaltyHubResponse = it) }
    }

    /**
     * Picks the disclaimer in this order. First, the v2 nonFuelDisclaimer when the
     * isExxonExitEnabled flag is on and the current banner is fuel-unsupported according to
     * RewardUtils.aemAppLoyaltyHubPreference. Next, joeDisclaimer when Utils.isJewelOscoBanner()
     * is true. Otherwise, the plain disclaimer. All three come from the cashRewards section of the
     * response passed in.
     */
    fun mapCashRewardsToggleOnToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): CashRewardsToggleOnUiModel? {
        val disclaimerText = if(UtilFeatureFlagRetriever.isExxonExitEnabled() && isFuelUnsupported(RewardUtils.aemAppLoyaltyHubPreference)){
            aemAppLoyaltyHubResponse?.cashRewards?.v2?.toggleOn?.nonFuelDisclaimer
        } else if(Utils.isJewelOscoBanner()) {
            aemAppLoyaltyHubResponse?.cashRewards?.v1?.toggleOn?.joeDisclaimer
        } else {
            aemAppLoyaltyHubResponse?.cashRewards?.v1?.toggleOn?.disclaimer
        }
        // When the v1 toggle-on block is missing, the method runs again on the asset response, so
        // the disclaimer is also chosen again from the asset.
        return aemAppLoyaltyHubResponse?.cashRewards?.v1?.toggleOn?.let {
            CashRewardsToggleOnUiModel(
                title = it.title,
                progressBarTitle = it.progressBarTitle,
                rewardsSubTitle = it.rewardsSubTitle,
                noRewardsSubTitle = it.noRewardsSubTitle,
                expirySubTitle = it.expirySubTitle,
                disclaimer = disclaimerText?.asSpannableString(),
                ctaLink = it.ctaLink
            )
        }
            ?: getDataFromLocalJson()
                ?.let { mapCashRewardsToggleOnToUiModel(aemAppLoyaltyHubResponse = it) }
    }

    /**
     * Builds the toggle-on points card from the scorecard counts. A null scorecard counts as a
     * balance of 0 and auto points of 0. The disclaimer is chosen as in
     * mapCashRewardsToggleOnToUiModel, but from the rewardsSimplified section. A missing v1
     * toggle-on block makes the method run again on the asset response with the same scorecard and
     * subscription flag.
     */
    fun mapRewardPointsToggleOnToUiModel(
        aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?,
        scorecard: RewardSummaryUiModel?,
        isFpSubscribedUser: Boolean
    ): RewardPointsToggleOnUiModel? {
        val rewardBalance = scorecard?.rewardBalance ?: 0
        val autoRewardsPoints = scorecard?.autoRewardsPoints ?: 0

        val disclaimerText = if(UtilFeatureFlagRetriever.isExxonExitEnabled() && isFuelUnsupported(RewardUtils.aemAppLoyaltyHubPreference)){
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v2?.toggleOn?.nonFuelDisclaimer
        } else if(Utils.isJewelOscoBanner()) {
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toggleOn?.joeDisclaimer
        } else {
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toggleOn?.disclaimer
        }

        return aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toggleOn?.let {
            val defaultCashValue = aemAppLoyaltyHubResponse.rewardsSimplified.v1.defaultCashValue
            val points = defaultCashValue?.let { cashValue -> cashValue.points.toString() } ?: DEFAULT_POINTS_VALUE
            val dollar = defaultCashValue?.let { cashValue -> cashValue.dollar.toString() } ?: DEFAULT_DOLLAR_VALUE
            // A balance of 1 uses headingTitle2. A balance above 1 uses headingTitle2Plural. A
            // balance of 0 or less uses headingTitle1.
            val headingTitle = when {
                rewardBalance == 1 -> it.headingTitle2
                rewardBalance > 1 -> it.headingTitle2Plural
                else -> it.headingTitle1
            }
            // Only an auto-points count of exactly 1 uses the singular subtitle. Zero, negative
            // and plural counts all use subTitlePlural.
            val subTitle = when {
                autoRewardsPoints == 1 -> it.subTitle
                autoRewardsPoints > 1  -> it.subTitlePlural
                else -> it.subTitlePlural
            }
            // For a positive balance, the first "%@" in the heading gets the balance with grouping
            // separators: 1234 becomes "1,234" in an English locale. The zero-balance heading is
            // used as written.
            val headingTitle2 = if (rewardBalance > 0) {
                headingTitle?.replaceFirst(
                    REGEX,
                    String.format("%,d", rewardBalance)
                )
            } else headingTitle

            // At or above 100 points, the subtitle shows the user's autoRewardsPoints and the
            // scorecard's dollarDiscount formatted to two places. Below 100, it shows the default
            // points and dollar values. For example, a balance of 40 with no defaultCashValue uses
            // "100" and DealsUtils.format(1.0, 2).
            val formattedPoints = if (rewardBalance >= MIN_POINTS_SUBTITLE) String.format("%,d", autoRewardsPoints) else points
            val formattedDollars = when {
                subTitle == null -> ""
                rewardBalance >= MIN_POINTS_SUBTITLE -> (scorecard?.let { summary -> DealsUtils.format(summary.dollarDiscount.toDouble(), 2) } ?: 0).toString()
                else -> DealsUtils.format(dollar.toDouble(), 2).toString()
            }
            // Fills the subtitle's placeholders with the points figure first and then the dollar
            // figure.
            val replacementSubtitle = subTitle?.replaceFirstForEach(
                REGEX,
                formattedPoints,
                formattedDollars
            )
            // subTitleColor is treated as a template whose first "%@" receives the same dollar
            // figure.
            val subTitle2 = it.subTitleColor?.replaceFirst(
                REGEX, formattedDollars
            )
            // Only a willExpire value of exactly 1 uses the singular expiry template. Any other
            // value, including a missing scorecard, uses the plural one. The template is filled
            // with the grouped count and then with DateConversionUtils.getMonthAndExpiryDate().
            val expirySubTitle = if (scorecard?.willExpire == 1) it.expirySubTitle else it.expirySubTitlePlural
            val formattedExpiry = expirySubTitle?.let {
                val will_expire = String.format("%,d", scorecard?.willExpire ?: 0)
                it.replaceFirstForEach(
                    REGEX, will_expire,
                    DateConversionUtils.getMonthAndExpiryDate()
                )
            }
            // The bold expiry text is the fp_points plural for the willExpire count (0 when
            // absent), lowercased.
            val points_expire_title = BannerUtils.getQuantityString(R.plurals.fp_points, scorecard?.willExpire?:0,String.format("%,d", scorecard?.willExpire?:0)).lowercase()
            RewardPointsToggleOnUiModel(
                title = headingTitle2,
                rewardsSubTitle = replacementSubtitle,
                subTitleColor = subTitle2,
                expirySubTitle = formattedExpiry,
                expiryBoldText = points_expire_title,
                fpTitle = if (isFpSubscribedUser) it.fpTitle else it.nonFpTitle,
                fpTitleCTALink = it.nonFpTitleCTALink,
                disclaimer = disclaimerText ?.asSpannableString(),
                showLearnMoreLink = Utils.hideFreshPass().not() && (rewardBalance > 0),
                isFpSubscribedUser = isFpSubscribedUser,
                ctaLink = it.ctaLink,
                showRewardPointGetFP = isFpSubscribedUser.not() && (rewardBalance> 0)
            )
        }
            ?: getDataFromLocalJson()
                ?.let { mapRewardPointsToggleOnToUiModel(aemAppLoyaltyHubResponse = it, scorecard = scorecard, isFpSubscribedUser) }
    }

    /**
     * Builds the toggle-off scorecard card from the rewardsSimplified v1 scoreCard. The no-points
     * subtitle is chosen in the same order as the toggle-on disclaimer. A missing scoreCard makes
     * the method run again on the asset response.
     */
    fun mapRewardPointsToggleOffToUiModel(
        aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?,
        rewardSummaryUiModel: RewardSummaryUiModel?,
        isFpSubscribedUser: Boolean
    ): RewardPointsToggleOffUiModel? {
        val rewardBalance = rewardSummaryUiModel?.rewardBalance ?: 0
        val disclaimer = if(UtilFeatureFlagRetriever.isExxonExitEnabled() && isFuelUnsupported(RewardUtils.aemAppLoyaltyHubPreference)){
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v2?.scoreCard?.noPoints?.nonFuelSubTitle
        } else if(Utils.isJewelOscoBanner()) {
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.scoreCard?.noPoints?.joesubTitle
        } else {
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.scoreCard?.noPoints?.subTitle
        }
        return aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.scoreCard?.let {
            // Singular and plural texts prefer pointsWithNoFP and use pointsWithFP only when the
            // first is null. A balance of 0 or less uses the noPoints texts. Only the heading of
            // this pair is used later.
            val (headingTitle, subHeadingTitle) = when {
                rewardBalance == 1 -> Pair(it.pointsWithNoFP?.title ?: it.pointsWithFP?.title, it.pointsWithNoFP?.subTitle ?: it.pointsWithFP?.subTitle)
                rewardBalance > 1 -> Pair(it.pointsWithNoFP?.titlePlural ?: it.pointsWithFP?.titlePlural, it.pointsWithNoFP?.subTitlePlural ?: it.pointsWithFP?.subTitlePlural)
                else -> Pair(it.noPoints?.title, it.noPoints?.subTitle)
            }
            val joeSubTitle = if (Utils.isJewelOscoBanner() && rewardSummaryUiModel?.rewardBalance == 0) {
                it.noPoints?.joesubTitle?.replace(Settings.GetSingltone().getAppContext().getString(R.string.start_earning),"")
            } else null

            val title = when {
                // For a positive balance, the title is a space followed by the heading, with its
                // first "%@" set to the grouped balance. If the heading is null or empty, the
                // fp_points plural string for the balance is used instead. For a balance of 0 or
                // less, the title is a space followed by the heading as written.
                rewardBalance > 0 -> " ${headingTitle.orEmpty()}".replaceFirst(REGEX, String.format("%,d", rewardBalance)).takeIf { headingTitle.isNotNullOrEmpty() } ?: BannerUtils.getQuantityString(R.plurals.fp_points, rewardBalance,
                    String.format("%,d", rewardBalance))
                else -> " $headingTitle"
            }

            // A non-zero balance shows the fpTitle that matches the subscription state. A zero
            // balance shows the no-points subtitle chosen above.
            var subTitle = if (rewardBalance != 0)
                if (isFpSubscribedUser) it.pointsWithFP?.fpTitle else it.pointsWithNoFP?.fpTitle
            else disclaimer

            // The CTA link is the noPoints link when the balance is 0, an empty string for
            // subscribers, and the pointsWithNoFP link for everyone else.
            var fpLearnMore = if (rewardBalance == 0)
                it.noPoints?.ctaLink else if (isFpSubscribedUser) "" else it.pointsWithNoFP?.ctaLink

            // The expiry line is shown only when the balance is non-zero and the user has no
            // subscription.
            val isPointExpiry = rewardBalance != 0 && isFpSubscribedUser.not()

            // The expiry template is the pointsWithNoFP subtitle: singular when willExpire is
            // exactly 1, plural otherwise.
            val days = if (rewardSummaryUiModel?.willExpire == 1) it.pointsWithNoFP?.subTitle else it.pointsWithNoFP?.subTitlePlural
            // The two placeholder values are the grouped willExpire count and expiryMonth, with
            // the "expiring" string removed ignoring case. A null expiryMonth becomes an empty
            // string.
            val placeholderValues = listOf(
               String.format("%,d", rewardSummaryUiModel?.willExpire),
                rewardSummaryUiModel?.expiryMonth?.replace(Settings.GetSingltone().getAppContext().getString(R.string.expiring),"",true) ?: ""
            )
            val subHeading = days?.replaceFirstForEach(REGEX, *placeholderValues.toTypedArray())

            val willExpire = BannerUtils.getQuantityString(R.plurals.fp_points, rewardSummaryUiModel?.willExpire ?: 0,String.format("%,d", rewardSummaryUiModel?.willExpire))

            RewardPointsToggleOffUiModel(
                title = title,
                subtitleCtaLink = fpLearnMore,
                fpSubtitle = subTitle,
                showPointExpire = isPointExpiry,
                expirySubTitle = subHeading,
                expiryBoldText = willExpire,
                showSeparator = (rewardBalance < 1 || Utils.hideFreshPass().not())
            )
        }
            ?: getDataFromLocalJson()
                ?.let { mapRewardPointsToggleOffToUiModel(aemAppLoyaltyHubResponse = it, rewardSummaryUiModel = rewardSummaryUiModel, isFpSubscribedUser = isFpSubscribedUser) }
    }

    /**
     * Maps the weeklyPzn v1 error state. A missing state makes the method run again on the asset
     * response.
     */
    fun mapWeeklyAdPznEmptyStateToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): WeeklyAdDealsEmptyStateUiModel? {
        return aemAppLoyaltyHubResponse?.weeklyPzn?.v1?.errorState?.let {
            WeeklyAdDealsEmptyStateUiModel(
                title = it.title,
                subtitle = it.subTitle,
                imageUrl = BannerUtils.getBannerUrlForEnv() + it.imageUrl
            )
        }
            ?: getDataFromLocalJson()
                ?.let { mapWeeklyAdPznEmptyStateToUiModel(aemAppLoyaltyHubResponse = it) }
    }

    /**
     * Builds a carousel zone with type "deals-module" and an empty dataList. A blank background
     * colour becomes 0. Any other background and the font colour go through parseColor, so an
     * empty font colour gives null.
     */
    fun mapWeeklyAdCarouselToAEMZoneUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): AEMZoneUiModel? {
        return aemAppLoyaltyHubResponse?.dealsSearch?.weeklyAdCarousel?.let {
            AEMZoneUiModel(
                ctaText = it.appCtaProps?.ctaText,
                type = "deals-module",
                backgroundColor = if (it.backgroundColor.isNullOrBlank()) 0 else parseColor(it.backgroundColor.orEmpty()),
                ctaLink = AEMZoneUtil.ctaLinkParse(it.appCtaProps?.ctaLink),
                fontColor = parseColor(it.fontColor ?: ""),
                ctaAltText = it.appCtaProps?.ctaAltText,
                ctaLandingPgTitle = it.appCtaProps?.ctaLandingPgTitle,
                ctaLinkType = it.appCtaProps?.ctaLinkType,
                title = it.title,
                dataList = emptyList(),
                programType = it.program,
                itemName = it.itemName,
                designType = it.designType,
                showFilters = it.appCtaProps?.showFilters.toString().toBoolean(),
                showDeals = it.appCtaProps?.showDeals.toString().toBoolean(),
                offerType = it.appCtaProps?.offerType.toString().toBoolean(),
                rawCouponFilters = it.rawCouponFilters,
                dataSource = it.dataSource
            )
        }
            ?: getDataFromLocalJson()?.let { mapWeeklyAdCarouselToAEMZoneUiModel(it) }
    }

    /**
     * Maps the rsHistory v1 block, including its error and empty states. Both state image URLs are
     * built even when a state is absent. A missing v1 block makes the method run again on the
     * asset response.
     */
    fun mapRsHistoryToUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): RsHistoryUiModel? {
        return aemAppLoyaltyHubResponse?.rsHistory?.v1?.let {
            RsHistoryUiModel(
                title = it.title,
                headerTitle = it.headerTitle,
                footerTitle = it.footerTitle,
                ctaLink = it.ctaLink,
                errorImageUrl = BannerUtils.getBannerUrlForEnv() + it.errorState?.imageUrl,
                errorTitle = it.errorState?.title,
                emptyTitle = it.emptyState?.title,
                emptyImageUrl = BannerUtils.getBannerUrlForEnv() + it.emptyState?.imageUrl,
                emptyCtaLink = it.emptyState?.ctaLink,
                errorSubTitle = it.errorState?.subTitle,
                emptySubTitle = it.emptyState?.subTitle
            )
        }
            ?: getDataFromLocalJson()?.let { mapRsHistoryToUiModel(it) }

    }
    /**
     * Chooses the learn-more disclaimer in the same order as the toggle-on cards. The description
     * turns every "%@" into "%s" and formats it with the default points and then the default
     * dollar value, so a template with two tokens gets them in that order. The disclaimer is
     * passed through as a plain string.
     */
    fun mapHowCashRewardsBottomsheetUiModel(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): HowCashRewardsWorkUiModel? {
        val disclaimerText = if (UtilFeatureFlagRetriever.isExxonExitEnabled() && isFuelUnsupported(RewardUtils.aemAppLoyaltyHubPreference)) {
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v2?.learnMore?.nonFuelDisclaimer
        } else if (Utils.isJewelOscoBanner()) {
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.learnMore?.joeDisclaimer
        } else {
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.learnMore?.disclaimer
        }
        return aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.learnMore?.let {
            HowCashRewardsWorkUiModel(
                logo = BannerUtils.getBannerUrlForEnv() + it.imageUrl,
                title = it.title,
                description = it.subTitle?.replace("%@", "%s")?.format(
                    aemAppLoyaltyHubResponse.rewardsSimplified?.v1?.defaultCashValue?.points,
                    aemAppLoyaltyHubResponse.rewardsSimplified?.v1?.defaultCashValue?.dollar
                ),
                ctaLink = it.ctaLink,
                disclaimer = disclaimerText
            )
        }
            ?: getDataFromLocalJson()?.let { mapHowCashRewardsBottomsheetUiModel(it) }
    }

    /**
     * The isExxonExitEnabled flag picks the v2 or v1 feature list. A missing rewardsSimplified
     * section, or a missing list, makes the method run again on the asset response. The fuel check
     * here uses a new AEMAppLoyaltyHubPreference built from this class's context.
     */
    fun arrangeRewardsSimplifiedData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): List<BaseUiModel>? {
        return aemAppLoyaltyHubResponse?.rewardsSimplified?.let {
            val data: List<BenefitsItem?>? = if(UtilFeatureFlagRetriever.isExxonExitEnabled()){
                it.v2?.grFeaturesV1
            } else {
                it.v1?.grFeaturesV1
            }
            data?.let { items ->
                mapDataForRewardSimplified(
                    rewardsSimplified = items,
                    isFuelUnsupported(AEMAppLoyaltyHubPreference(context))
                )
            }
                ?: getDataFromLocalJson()
                    ?.let { arrangeRewardsSimplifiedData(aemAppLoyaltyHubResponse = it) }
        }
            ?: getDataFromLocalJson()?.let { arrangeRewardsSimplifiedData(aemAppLoyaltyHubResponse = it) }
    }

    /**
     * Null entries are skipped. hideBanner is not filtered here; it is passed to each banner model
     * along with the fuel flag. checkFuelBanners defaults to false when absent.
     */
    fun mapDataForRewardSimplified(rewardsSimplified: List<BenefitsItem?>?, isFuelUnsupported: Boolean = false): List<BaseUiModel> {
        val dataList = mutableListOf<BaseUiModel>()
        rewardsSimplified?.forEach {
            it?.let {
                dataList.add(
                    RewardsBannerUiModelV2(
                        title = it.title,
                        imageId = BannerUtils.getBannerUrlForEnv() + it.imageUrl,
                        subtitle = it.subTitle,
                        pushSection = it.pushSection,
                        hideBanner= it.hideBanner,
                        isFuelUnSupported = isFuelUnsupported,
                        checkFuelBanners = it.checkFuelBanners?:false)
                )
            }
        }
        return dataList

    }

    /**
     * With partner offers enabled, the forU v5 section is used. Otherwise v4 is used.
     */
    private fun getAemAppLoyaltyHub(forU: ForU?): AEMAppLoyaltyHub? =
        if (UtilFeatureFlagRetriever.isPartnerOffersEnabled()) {
            forU?.v5
        } else {
            forU?.v4
        }

    /**
     * Always returns a model. If the cached contingency is absent, every field is taken from the
     * asset.
     */
    fun getRewardsAppUpdateData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference? = null):
            AppForceUpdateUiModel? {
        return (aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.contingency)?.let{
            mapDataForRewardsAppForceUpdate(contingency = it)
        } ?: mapDataForRewardsAppForceUpdate()
    }

    /**
     * The v2 expiry block is read only when the isExxonExitEnabled flag is on and the banner is
     * fuel-unsupported according to the preference passed in. Otherwise v1 is read. A missing
     * block leaves all fields to the asset fallback.
     */
    fun getRewardPointsExpiryData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference? = null): RewardPointsExpiryUiModel? {
        val expirePoints = if(UtilFeatureFlagRetriever.isExxonExitEnabled() && isFuelUnsupported(aemAppLoyaltyHubPreference)){
            aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.rewardsSimplified?.v2?.expirePoints
        } else {
            aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.expirePoints
        }
        return expirePoints?.let{
            mapDataForRewardPointsExpiry(it)
        } ?: mapDataForRewardPointsExpiry()
    }

    /**
     * The asset can be parsed twice here: once as the whole source when nothing is cached, and
     * once for the per-field fallback. Each field prefers the source's redeeming sheet and falls
     * back to the asset's sheet.
     */
    fun getRedeemingDisclaimerSheetData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference):
            RedeemingDisclaimerSheet {
        val aemLoyaltyHubData = aemAppLoyaltyHubPreference.getAEMLoyaltyHubData() ?: getDataFromLocalJson()
        val redeemingSheetContent = getDataFromLocalJson()?.rewardsSimplified?.v1?.redeemingDisclaimerSheet
        return RedeemingDisclaimerSheet(
            title = aemLoyaltyHubData?.rewardsSimplified?.v1?.redeemingDisclaimerSheet?.title ?: redeemingSheetContent?.title,
            disclaimer = aemLoyaltyHubData?.rewardsSimplified?.v1?.redeemingDisclaimerSheet?.disclaimer ?: redeemingSheetContent?.disclaimer,
            ctaLink = aemLoyaltyHubData?.rewardsSimplified?.v1?.redeemingDisclaimerSheet?.ctaLink ?: redeemingSheetContent?.ctaLink,
            imageUrl = BannerUtils.getBannerUrlForEnv() + (aemLoyaltyHubData?.rewardsSimplified?.v1?.redeemingDisclaimerSheet?.imageUrl ?: redeemingSheetContent?.imageUrl)
        )
    }

    /**
     * Always returns a model built from the getYourRewards block. It uses the asset for all fields
     * when the cached block is absent.
     */
    fun getNoRedeemedRewardsUiData(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference? = null):
            NoRedeemedRewardsUiModel? {
        return (aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.getYourRewards)?.let{
            mapDataForNoRedeemedRewards(redeemingDisclaimerSheet = it)
        } ?: mapDataForNoRedeemedRewards()
    }

    /**
     * Always returns a failed-to-load model built from the scoreCard failedToLoad block of the
     * given response. It uses the asset when that block is absent.
     */
    fun getScorecardFailedToLoadUiData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null):
            RewardPointsToggleOffUiModel? {
        return (aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.scoreCard?.failedToLoad)?.let{
            mapDataForScorecardFailedToLoad(failedToLoad = it)
        } ?: mapDataForScorecardFailedToLoad()
    }

    /**
     * Toast texts come from the cached toastMessages object when one exists, and from the asset
     * otherwise. The replacement is whole-object, not per field. The message key picks the toast.
     * Any key that matches none of the four, including null and the default "", gives the
     * pointsEarned toast.
     */
    fun mapRewardsSimplifiedToastMessage(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference?, message: String? = ""): ToastMessagesUiModel {
        var toastMessages = getDataFromLocalJson()?.rewardsSimplified?.v1?.toastMessages
        aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.rewardsSimplified?.v1?.toastMessages?.let {
            toastMessages = it
        }
        return when (message) {
            "CLIP_MESSAGE" -> {
                ToastMessagesUiModel(
                    title = toastMessages?.clipMessage?.title,
                    ctaLink = toastMessages?.clipMessage?.ctaLink
                )
            }
            "UNCLIP_MESSAGE" -> {
                ToastMessagesUiModel(
                    title = toastMessages?.unClipMessage?.title,
                    ctaLink = toastMessages?.unClipMessage?.ctaLink
                )
            }
            "RECLAIM_MESSAGE" -> {
                ToastMessagesUiModel(
                    title = toastMessages?.reclaimedMessage?.title,
                    ctaLink = toastMessages?.reclaimedMessage?.ctaLink
                )
            }
            "ADDITIONAL_POINTS" -> {
                ToastMessagesUiModel(
                    title = toastMessages?.additionalPoints?.title,
                    ctaLink = toastMessages?.additionalPoints?.ctaLink
                )
            }
            else -> {
                ToastMessagesUiModel(
                    title = toastMessages?.pointsEarned?.title,
                    ctaLink = toastMessages?.pointsEarned?.ctaLink
                )
            }
        }
    }

    /**
     * Returns the user-education toast. Each field falls back to the asset.
     */
    fun getRewardEducationToastMsgData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null):
            ToastMessageV1? {
        return aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.toastMessages?.userEducation?.let{
            mapDataForRewardEducationToastMsg(userEducation = it)
        } ?: mapDataForRewardEducationToastMsg()
    }

    /**
     * Returns the default points and dollar conversion. Each value falls back to the asset when
     * missing from the given response.
     */
    fun getDefaultCashValue(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null): DefaultCashValue? {
        return aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.defaultCashValue?.let {
            mapDataForDefaultCashValue(it)
        } ?: mapDataForDefaultCashValue()
    }

    /**
     * Returns the user-education sheet. Each field falls back to the asset.
     */
    fun getUserEducationSheetData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null):
            RedeemingDisclaimerSheet? {
        return aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.userEducationSheet?.let{
            mapDataForUserEducationSheet(userEducationSheet = it)
        } ?: mapDataForUserEducationSheet()
    }

    /**
     * There is no whole-section fallback here. If the response has no threshold list, the result
     * is an empty list, not the asset's list.
     */
    fun arrangePointsThresholdData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse?): MutableList<PointsEarnedThresholdModel>? {
        val dataUi = mapDataForPointsThresholdData(
            aemAppLoyaltyHubResponse?.rewardsSimplified?.v1?.pointsEarnedThreshold?.pointsEarnedThreshold)
        return dataUi
    }

    /**
     * Each field prefers the given contingency and uses the asset's contingency when the given one
     * is null or lacks that field.
     */
    private fun mapDataForRewardsAppForceUpdate(contingency: Contingency? = null):
            AppForceUpdateUiModel {
        val jsonResponseData = getDataFromLocalJson()?.rewardsSimplified?.v1?.contingency?.let{
            it
        }
        return AppForceUpdateUiModel(
            imageUrl =  (BannerUtils.getBannerUrlForEnv()+
                         (contingency?.imageUrl ?: jsonResponseData?.imageUrl)),
            title = contingency?.title ?: jsonResponseData?.title,
            subTitle = contingency?.subTitle ?: jsonResponseData?.subTitle,
            ctaLink = contingency?.ctaLink ?: jsonResponseData?.ctaLink
        )
    }

    /**
     * Title and plural title fall back to the asset one field at a time. ctaLink and imageUrl
     * always come from the asset, whatever block was passed in. The asset block is v2 or v1
     * according to the isExxonExitEnabled flag alone.
     */
    private fun mapDataForRewardPointsExpiry(expirePoints: ExpirePoints? = null):
            RewardPointsExpiryUiModel {
        val jsonResponseData = if(UtilFeatureFlagRetriever.isExxonExitEnabled()){
            getDataFromLocalJson()?.rewardsSimplified?.v2?.expirePoints
        } else {
            getDataFromLocalJson()?.rewardsSimplified?.v1?.expirePoints
        }

        // The first matching case wins. The fuel case uses RewardUtils.aemAppLoyaltyHubPreference,
        // not the preference the caller checked.
        val description = when {
            (UtilFeatureFlagRetriever.isExxonExitEnabled() && isFuelUnsupported(RewardUtils.aemAppLoyaltyHubPreference)) -> {
                expirePoints?.nonFuelDisclaimer ?: jsonResponseData?.nonFuelDisclaimer
            }
            Utils.isJewelOscoBanner() -> {
                expirePoints?.joeDisclaimer ?: jsonResponseData?.joeDisclaimer
            }
            else -> {
                expirePoints?.disclaimer ?: jsonResponseData?.disclaimer
            }
        }
        return RewardPointsExpiryUiModel(
            title = expirePoints?.title ?: jsonResponseData?.title,
            titlePlural = expirePoints?.titlePlural ?: jsonResponseData?.titlePlural,
            disclaimer = description,
            ctaLink = jsonResponseData?.ctaLink,
            imageUrl = jsonResponseData?.imageUrl
        )
    }

    /**
     * Each field prefers the given block and falls back to the asset's getYourRewards block.
     */
    private fun mapDataForNoRedeemedRewards(redeemingDisclaimerSheet: RedeemingDisclaimerSheet? = null):
            NoRedeemedRewardsUiModel {
        val jsonResponseData = getDataFromLocalJson()?.rewardsSimplified?.v1?.getYourRewards
        return NoRedeemedRewardsUiModel(
            imageUrl = (BannerUtils.getBannerUrlForEnv() +
                    (redeemingDisclaimerSheet?.imageUrl ?: jsonResponseData?.imageUrl)),
            title = redeemingDisclaimerSheet?.title ?: jsonResponseData?.title,
            disclaimer = redeemingDisclaimerSheet?.disclaimer ?: jsonResponseData?.disclaimer,
            ctaLink = redeemingDisclaimerSheet?.ctaLink ?: jsonResponseData?.ctaLink
        )
    }

    /**
     * Only the icon and the failure message are set on the toggle-off model, each falling back to
     * the asset.
     */
    private fun mapDataForScorecardFailedToLoad(failedToLoad: FailedToLoad? = null):
            RewardPointsToggleOffUiModel {
        val jsonResponseData = getDataFromLocalJson()?.rewardsSimplified?.v1?.scoreCard?.failedToLoad
        return RewardPointsToggleOffUiModel(
            iconUrl = BannerUtils.getBannerUrlForEnv() + (failedToLoad?.imageUrl ?: jsonResponseData?.imageUrl),
            failedToLoadMsg = failedToLoad?.title ?: jsonResponseData?.title
        )
    }

    /**
     * Each field prefers the given toast and falls back to the asset's user-education toast.
     */
    private fun mapDataForRewardEducationToastMsg(userEducation: ToastMessageV1? = null): ToastMessageV1 {
        val jsonResponseData = getDataFromLocalJson()?.rewardsSimplified?.v1?.toastMessages?.userEducation
        return ToastMessageV1(
            title = userEducation?.title ?: jsonResponseData?.title,
            ctaLink = userEducation?.ctaLink ?: jsonResponseData?.ctaLink,
        )
    }

    /**
     * Each value prefers the given object and falls back to the asset's defaultCashValue. Both may
     * still be null.
     */
    private fun mapDataForDefaultCashValue(defaultCashValue: DefaultCashValue? = null): DefaultCashValue {
        val jsonResponseData = getDataFromLocalJson()?.rewardsSimplified?.v1?.defaultCashValue
        return DefaultCashValue(
            points = defaultCashValue?.points ?: jsonResponseData?.points,
            dollar = defaultCashValue?.dollar ?: jsonResponseData?.dollar
        )
    }

    /**
     * Each field prefers the given sheet and falls back to the asset's userEducationSheet.
     */
    private fun mapDataForUserEducationSheet(userEducationSheet: RedeemingDisclaimerSheet? = null): RedeemingDisclaimerSheet {
        val jsonResponseData = getDataFromLocalJson()?.rewardsSimplified?.v1?.userEducationSheet
        return RedeemingDisclaimerSheet(
            title = userEducationSheet?.title ?: jsonResponseData?.title,
            disclaimer = userEducationSheet?.disclaimer ?: jsonResponseData?.disclaimer,
            ctaLink = userEducationSheet?.ctaLink ?: jsonResponseData?.ctaLink,
            imageUrl = BannerUtils.getBannerUrlForEnv() + (userEducationSheet?.imageUrl ?: jsonResponseData?.imageUrl)
        )
    }

    /**
     * Null entries are skipped, but the index still counts every entry, so a fallback always reads
     * the asset item at the same original position. A field missing from both sources becomes null
     * for the title and 0 for the numbers. For example, a given minLimit of null with an asset
     * minLimit of 50 at the same index gives 50. An asset list shorter than the given list gives
     * 0.
     */
    fun mapDataForPointsThresholdData(pointsThreshold: List<PointsEarnedThresholdItem?>? = null):
            MutableList<PointsEarnedThresholdModel> {
        val dataList = mutableListOf<PointsEarnedThresholdModel>()
        val jsonResponseData = getDataFromLocalJson()?.rewardsSimplified?.v1?.pointsEarnedThreshold?.pointsEarnedThreshold?.let{
            it
        }
        pointsThreshold?.forEachIndexed { index, data ->
            if (data != null) {
                dataList.add(
                    PointsEarnedThresholdModel(
                        title = data.title ?: jsonResponseData?.getOrNull(index)?.title,
                        minLimit = data.minLimit ?: jsonResponseData?.getOrNull(index)?.minLimit ?: 0,
                        maxLimit = data.maxLimit ?: jsonResponseData?.getOrNull(index)?.maxLimit ?: 0,
                        toastCount = data.toastCount ?: jsonResponseData?.getOrNull(index)?.toastCount ?:0,
                    )
                )
            }
        }
        return dataList
    }


        /**
         * Uses the cached dealsPlus v1 filters. If either level is missing, the asset filters are
         * used. When both are absent, the result is an empty list.
         */
        fun getDealsFilterChipsUiData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null): List<DealsFilterChipUiModel> {
            return aemAppLoyaltyHubResponse?.dealsPlus?.let{
                it.v1?.filters?.let{
                    mapDealsFilterChipsUiData(it)
                }
            } ?: mapDealsFilterChipsUiData(getDataFromLocalJson()?.dealsPlus?.v1?.filters)
        }

        /**
         * Inserting at index equals appending, so itemPosition records the input order. The list
         * is then sorted by aemPosition, where a missing position counts as -1. The sort is
         * stable, so equal positions keep their input order. For example, positions 2, none and 0
         * sort to the second, third and first inputs.
         */
        private fun mapDealsFilterChipsUiData(dealsPlusFilterList: List<DealsPlusFilter?>? = null): List<DealsFilterChipUiModel> {
            val dataFilterList = mutableListOf<DealsFilterChipUiModel>()
            dealsPlusFilterList?.forEachIndexed { index, dealsFilter ->
                dataFilterList.add(index,
                    DealsFilterChipUiModel(
                        filterChipName = dealsFilter?.title ?: "",
                        isFilterChipSelected = false,
                        itemPosition = index,
                        pushSection = dealsFilter?.pushSection,
                        aemPosition = dealsFilter?.position ?: -1
                    )
                )
            }
            return dataFilterList.sortedBy { it.aemPosition }
        }

        /**
         * Uses the given empty state, otherwise the asset's. Returns null only when neither
         * exists. The CTA text is taken from the ctaLink field.
         */
        fun getDealsFilterEmptyResultsUiData(aemAppLoyaltyHubResponse: AEMAppLoyaltyHubResponse? = null):
                DealsFilterEmptyResultsUiModel? {
            var emptyStateData = aemAppLoyaltyHubResponse?.dealsPlus?.v1?.emptyState
            if (emptyStateData == null) {
                getDataFromLocalJson()?.let {
                    emptyStateData = it.dealsPlus?.v1?.emptyState
                }
            }
            return emptyStateData?.run {
                DealsFilterEmptyResultsUiModel(
                    title = title,
                    subTitle = subTitle,
                    imageUrl = BannerUtils.getBannerUrlForEnv() + (imageUrl),
                    ctaText = ctaLink
                )
            }
        }
    /**
     * Builds the success state for the review page. Null texts become empty strings, and the image
     * paths are joined to the base URL.
     */
    private fun getFpPreDiscountUiModel_toFpPreDiscountUiState(page: DiscountedReviewPage): FpPreDiscountScreenUiState {
        return FpPreDiscountScreenUiState.Success(
            tagImageUrl = BannerUtils.getBannerUrlForEnv() + page.tagImageUrl,
            tagLineImageUrl = BannerUtils.getBannerUrlForEnv() + page.tagLineImageUrl,
            title = page.title ?: "",
            subTitle = page.subTitle ?: "",
            interestedButtonText = page.ctaLink1 ?: "",
            cancelButtonText = page.ctaLink2 ?: "",
        )
    }

    /**
     * The returns inside these inline let blocks leave the whole function. The order is the cached
     * review page first, then the asset's, and then the Initial state when neither exists.
     */
    fun getFpPreDiscountUiModel(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference):
            FpPreDiscountScreenUiState {
        var discountedReviewPage =
            aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.freshPass?.preChurn?.v1?.discountedReviewPage
        discountedReviewPage?.let { page ->
            return getFpPreDiscountUiModel_toFpPreDiscountUiState(page)
        }
        discountedReviewPage =
            getDataFromLocalJson()?.freshPass?.preChurn?.v1?.discountedReviewPage
        discountedReviewPage?.let { page ->
            return getFpPreDiscountUiModel_toFpPreDiscountUiState(page)
        }
        return FpPreDiscountScreenUiState.Initial
    }

    /**
     * The current banner is resolved to its string resource and looked up in the fuel v1
     * unSupportedBanners list, which comes from the cache or else from the asset. If there is no
     * list at all, the result is false.
     */
    fun isFuelUnsupported(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference?): Boolean {
        val currentBanner =
            BannerUtils.getString(Banners.getCurrentBanner().bannerName)
        var unSupportedBanners =
                aemAppLoyaltyHubPreference?.getAEMLoyaltyHubData()?.fuel?.v1?.unSupportedBanners
        if (unSupportedBanners == null) {
            unSupportedBanners = getDataFromLocalJson()?.fuel?.v1?.unSupportedBanners
        }
        return unSupportedBanners.orEmpty().contains(currentBanner)
    }

    /**
     * Null titles become empty strings. The image path is joined to the base URL.
     */
    private fun getFpDiscountUiModel_toFpBenefitsItem(item: FreshPassBenefitItem): FpBenefitsItem {
        return FpBenefitsItem(
            title = item.title ?: "",
            imageUrl = BannerUtils.getBannerUrlForEnv() + item.imageUrl,
        )
    }

    /**
     * A missing benefits list becomes an empty list instead of null.
     */
    private fun getFpDiscountUiModel_toBenefits(benefits: FreshPassBenefits): FpBenefits {
        return FpBenefits(
            title = benefits.title ?: "",
            list = benefits.list?.map { item ->
                getFpDiscountUiModel_toFpBenefitsItem(item)
            } ?: emptyList(),
        )
    }

    /**
     * Builds the success state for the confirmation page. Missing benefits become an FpBenefits
     * with an empty title and list, so the state never holds null benefits.
     */
    private fun getFpDiscountUiModel_toFpDiscountUiState(page: DiscountedConfirmationPage): FpDiscountScreenUiState {
        return FpDiscountScreenUiState.Success(
            title = page.title ?: "",
            disclaimer = page.disclaimer ?: "",
            imageUrl = BannerUtils.getBannerUrlForEnv() + page.imageUrl,
            getDiscountPriceButtonText = page.ctaLink1 ?: "",
            cancelButtonText = page.ctaLink2 ?: "",
            benefits = page.benefits?.run {
                getFpDiscountUiModel_toBenefits(this)
            } ?: FpBenefits(
                title = "",
                list = emptyList(),
            ),
        )
    }

    /**
     * Same three-step order as getFpPreDiscountUiModel, applied to the confirmation page: the
     * cached page, then the asset page, then the Initial state.
     */
    fun getFpDiscountUiModel(aemAppLoyaltyHubPreference: AEMAppLoyaltyHubPreference):
            FpDiscountScreenUiState {
        var discountedConfirmationPage =
            aemAppLoyaltyHubPreference.getAEMLoyaltyHubData()?.freshPass?.preChurn?.v1?.discountedConfirmationPage
        discountedConfirmationPage?.let { page ->
            return getFpDiscountUiModel_toFpDiscountUiState(page)
        }
        discountedConfirmationPage =
            getDataFromLocalJson()?.freshPass?.preChurn?.v1?.discountedConfirmationPage
        discountedConfirmationPage?.let { page ->
            return getFpDiscountUiModel_toFpDiscountUiState(page)
        }
        return FpDiscountScreenUiState.Initial
    }

    // Invalid or empty color strings yield null
    private fun parseColor(color: String): Int? {
        // Every exception is caught here, not only parsing failures.
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            null
        }
    }

    /** The free-trial ineligible sheet of the subscription plan, from the app's texts. */
    fun getFpNotEligibleSheet(): com.dornerel.mcommerce.android.model.NotEligibleSheet =
        com.dornerel.mcommerce.android.model.NotEligibleSheet(
            title = context.getString(R.string.ineligible_for_fresh_pass),
            subTitle = context.getString(R.string.ineligible_for_fp)
        )

    /** The payment error sheet of the subscription plan, from the app's texts. */
    fun getFpFraudSheet(): com.dornerel.mcommerce.android.model.FraudSheet =
        com.dornerel.mcommerce.android.model.FraudSheet(
            title = context.getString(R.string.fp_ineligible_payment_method),
            subTitle = context.getString(R.string.fp_ineligible_payment_method_desc)
        )
}
