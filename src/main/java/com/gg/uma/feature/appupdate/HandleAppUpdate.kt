/*
 * Fetches the remote app configuration JSON and, once a result arrives, copies its sections into
 * the shared AEMSupportPreferences instance on a new background thread. It also pushes a few
 * sections into other components: waiting-room setup, in-app review events, the global
 * buy-it-again flag and DomainEngine. When a section is missing from the response, many setters
 * fall back to a bundled asset JSON file. That file is parsed as the same AppConfigurationResponse
 * type, and the matching field is picked from it; some fields fall further back to string
 * resources or fixed defaults. The flagged app-update versions are passed to the caller's
 * delegate, which is held through a weak reference.
 */
package com.gg.uma.feature.appupdate

import com.gg.uma.feature.inAppReviews.InAppReviewUtils
import com.gg.uma.feature.waitingroom.utils.WaitingRoomUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.DomainEngine
import com.dornerel.mcommerce.android.model.AppConfigurationResponse
import com.dornerel.mcommerce.android.model.AppUpdateVersion
import com.dornerel.mcommerce.android.model.BaseVariantData
import com.dornerel.mcommerce.android.model.CrossSellerCarousel
import com.dornerel.mcommerce.android.model.CrossSellerSearchBanner
import com.dornerel.mcommerce.android.model.CustomCakeObj
import com.dornerel.mcommerce.android.model.FreshnessGuaranteeData
import com.dornerel.mcommerce.android.model.MKPLandingData
import com.dornerel.mcommerce.android.model.MTOOnboardingContent
import com.dornerel.mcommerce.android.model.MadeToOrderInfo
import com.dornerel.mcommerce.android.model.MarketplaceFaqData
import com.dornerel.mcommerce.android.model.MarketplacePDPBannerData
import com.dornerel.mcommerce.android.model.PetInfoData
import com.dornerel.mcommerce.android.model.PopularPicksInfo
import com.dornerel.mcommerce.android.model.ProductDetails
import com.dornerel.mcommerce.android.model.PromoDealsBannerData
import com.dornerel.mcommerce.android.model.ReferralProgramObj
import com.dornerel.mcommerce.android.model.ScheduleAndSaveInfo
import com.dornerel.mcommerce.android.model.SnsFrequencyLearnMoreData
import com.dornerel.mcommerce.android.model.SnsRecurringOrderSheet
import com.dornerel.mcommerce.android.model.SnsSubscriptionConfirmedSheet
import com.dornerel.mcommerce.android.model.VariantDetailsData
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.DomainApi
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Network handler typed on AppConfigurationResponse; its delegate receives the list of flagged
 * AppUpdateVersion entries, not the full configuration.
 */
class HandleAppUpdate(inDelegate: NWHandlerBaseNetworkModule.Delegate<MutableList<AppUpdateVersion?>>) :
    NWHandlerBaseNetworkModule<AppConfigurationResponse>() {

    /**
     * Path appended directly to the CMS base URL in getUrl.
     */
    private val appConfiguration = "/appconfiguration.json"
    /**
     * Asset file names read by the fallback helpers when the server omits the matching section.
     */
    private val mtoOnBoardingContentFile = "MTOOnboardingContent.json"
    private val madeToOrderInfoContentFile = "MadeToOrderInfoContent.json"
    private val petInfoFile = "PetInfo.json"
    /**
     * The QA and production store lists are chosen by getGenFenceNotificationStoreFileName
     * according to the build type.
     */
    private val geoFenceStoreListQA = "geoFenceStoreListQA.json"
    private val geoFenceStoreListProd = "GeoFenceStoreListProd.json"

    /**
     * The weak reference means this handler does not keep the delegate alive; once the delegate is
     * collected, results are dropped.
     */
    private var networkDelegate: WeakReference<NWHandlerBaseNetworkModule.Delegate<MutableList<AppUpdateVersion?>>>? = null

    init {
        // The delegate is given to the base module's field and also wrapped weakly; returnResult
        // reports only through the weak copy.
        nwDelegate = inDelegate
        networkDelegate = WeakReference(inDelegate)
        // This configuration request is sent with the base module's authentication setting turned
        // off.
        setAuthenticationEnabled(false)
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    override fun getUrl(): String {
        // The result is the CMS base URL from Settings followed by "/appconfiguration.json".
        return Settings.GetSingltone().baseSettingsCMSURL + appConfiguration
    }

    /**
     * Whatever the error, the stored greeting messages are cleared and the same generic
     * service-problem message is returned, so the home greeting does not keep stale data after a
     * failed fetch.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError): String {
        val sParams = AEMSupportPreferences
        sParams.getInstance(Settings.GetSingltone().getAppContext()).greetingMessage =
            ArrayList()

        return NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    override fun returnResult(res: BaseNetworkResult<AppConfigurationResponse>) {
        // All preference writes below run inside this Runnable, which is started on its own thread
        // at the end of returnResult.
        val runnable = Runnable {
            val sParams =
                AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
            // With no output content the Runnable returns at once: no preference is changed and
            // the delegate is never called.
            val appConfig: AppConfigurationResponse = res.outputContent ?: return@Runnable
            appConfig.waitingRoomConfig?.let {
                // Each utility gets a fresh UserPreferences built from the app context and is
                // configured only when its section is present.
                WaitingRoomUtils().configWaitingRoom(it, UserPreferences(Settings.GetSingltone().getAppContext()))
            }
            appConfig.inAppRatings?.let {
                InAppReviewUtils.initializeEventManager(it, UserPreferences(Settings.GetSingltone().getAppContext()))
            }

            appConfig.configurations?.let {
                // Each of these settings is written only when present; a missing key keeps
                // whatever value was stored earlier. For example, if maxQuantity is absent, the
                // previous maximum stays in force.
                it.editOrderFlag?.run {
                    sParams.setEditOrderEnabled(this)
                }
                it.p13nGridMaxProductCount?.run {
                    sParams.setGridMaxProductCount(this)
                }
                it.maxQuantity?.run {
                    sParams.setMaxQuantity(this)
                }
                it.maxSlotDays?.run {
                    sParams.setMaxSlotDays(this)
                }
                it.imageHost?.run {
                    sParams.imageHostUrl = this
                }
                // The host and the path are stored independently, so a response with only a host
                // updates the host and leaves the old path.
                it.offerImage?.run {
                    host?.run {
                        sParams.offerImageHost = this
                    }
                    path?.run {
                        sParams.offerImagePath = this
                    }
                }
                // The feature flag picks which map is read. Chat is turned on only when that map
                // has a non-empty "obdaria" entry. A missing map or an empty entry turns chat
                // off and clears the URL.
                val chatKey = if (UtilFeatureFlagRetriever.isChatV2Enabled()) it.chatV2 else it.chat
                chatKey?.let { map ->
                    if (map["obdaria"].isNullOrEmpty().not()) {
                        sParams.isSHowChat = true
                        sParams.chatUrl = map["obdaria"]
                    } else {
                        clearChatDetails()
                    }
                } ?: run {
                    clearChatDetails()
                }

                // The arrival preferences object is stored as its JSON string form produced by
                // Utils.toJson.
                it.dugArrivalPreferences?.let { dugArrivalPreference ->
                    sParams.dugArrivalPreferences = Utils.toJson(dugArrivalPreference)
                }
                // Updates the process-wide Features flag first, then mirrors the same value into
                // preferences, so both agree.
                it.buyItAgain?.let { buyItAgain ->
                    Features.BUY_IT_AGAIN = buyItAgain
                    sParams.buyItAgain = Features.BUY_IT_AGAIN
                }

                // Imperva is on only when the list contains "obdaria". DomainEngine is
                // initialised from the stored flag, so it must come after this assignment.
                sParams.impervaEnabled = it.impervaSDK?.contains("obdaria") ?: false
                DomainEngine.init(Settings.GetSingltone().getAppContext(), DomainApi.getDomainMap(), sParams.impervaEnabled)
                // Unlike the settings above, these are reset when missing: lists become empty and
                // numbers take the defaults written here (delay 0, prep time 0, retry count 3,
                // push marketing 14 days).
                sParams.snapV2UsersList = it.snapV2Users ?: ArrayList()
                sParams.orderSummaryAPIDelay = it.orderSummaryAPIDelay ?: 0
                sParams.addToOrderProductsList = it.addToOrderProducts ?: ArrayList()
                sParams.flashMaxPrepTime = it.flashMaxPrepTime ?: 0
                sParams.doorDashStoresList = it.doorDashStores ?: ArrayList()
                sParams.sseClientCallRetryCount = it.sseClientCallRetryCount ?: 3
                sParams.setIsmPushMarketingInDays(it.ismPushMarketingInDays ?: 14)
                // Written only when present; otherwise the earlier stored value stays.
                it.rewardsInAppMessageValidDays?.let { rewardsInAppMessageValidDays ->
                    sParams.rewardsInAppMessageValidDays = rewardsInAppMessageValidDays
                }
                // Notification window defaults: the window starts 90 minutes and ends 30 minutes,
                // applied only when the server sends no value.
                sParams.mtoDeliNotificationWindowStartTimeInMinutes = it.mtoDeliClosingInitialNoticeTime ?: 90
                sParams.mtoDeliNotificationWindowEndTimeInMinutes = it.mtoDeliClosingFinalNoticeTime ?: 30
                // The server value is widened to Long before storing; when absent, the stored
                // interval is left alone.
                it.softUpgradeFreqInSeconds?.let { softUpgradeFreqInSeconds ->
                    sParams.setSoftUpgradeFreqIntervalInSeconds(softUpgradeFreqInSeconds.toLong())
                }
            }

            // If aisleInfo is missing, askAssociate stays unchanged; if aisleInfo is present
            // without the list, an empty list is stored.
            appConfig.aisleInfo?.let {
                sParams.askAssociate = it.askAssociate ?: ArrayList()
            }

            appConfig.scheduleAndSaveInfo?.let{
                scheduleAndSaveInfoDataToPreference( sParams, it)
            }

            // Both counts are converted with toInt and default to 0 when null, but only when the
            // quick-add section exists.
            appConfig.displayQuickAddSuggestionList?.let {
                sParams.minListItemCount = it.minListItemCount?.toInt() ?: 0
                sParams.minDisplayDays = it.minDisplayDays?.toInt() ?: 0
            }

            // From here, each field is taken from the server when present, otherwise from a
            // bundled asset or an empty default object, so these fields are always overwritten.
            sParams.productDetails = appConfig.productDetails ?: ProductDetails()
            sParams.madeToOrderInfo = appConfig.madeToOrderInfo ?: getMadeToOrderContentFromAsset()
            sParams.wellnessTagInfo = appConfig.wellnessTagInfo ?: ArrayList()
            sParams.popularPicksInfo = appConfig.popularPicksInfo ?: PopularPicksInfo()
            sParams.mkpLandingData = appConfig.marketplaceLanding ?: getMkpLandingDataFromAsset()
            sParams.mkpPDPBanner = appConfig.marketplacePDPBanner ?: getMkpPDPBannerDataFromAsset()
            sParams.mkpFaq = appConfig.marketplaceFaq ?: getMkpFaqDataFromAsset()
            sParams.crossSellerCarousel = appConfig.crossSellerCarousel ?: getMkpCrossSellerCarouselFromAsset()
            sParams.crossSellerSearchBanner = appConfig.crossSellerSearchBanner ?: getMkpCrossSellerSearchBannerFromAsset()
            // Only the "v1" entry of the featured map is used; a missing page, map or entry yields
            // an empty list.
            sParams.featuredBrowseList = appConfig.browsePage?.featured?.run { this["v1"] } ?: ArrayList()
            sParams.petInfo = appConfig.petInfo?.petInfoData ?: getPetInfoDataFromAsset()
            sParams.dwellBannersData = appConfig.homePage?.dwellBanner
            sParams.wine = appConfig.wine
            // The cast needs content from either the server or the MTOOnboardingContent asset; if
            // both are null, the non-null cast throws on this background thread.
            sParams.mtoOnboardingContent =
                (appConfig.mtoOnboardingContent ?: getMtoOnboardingContentFromAsset()) as MTOOnboardingContent
            sParams.greetingMessage = appConfig.homePage?.greetingMessage ?: ArrayList()
            sParams.listDealsInfo = appConfig.listDealsInfo
            sParams.setMagicMomentStrings(appConfig.magicMoment)
            // Defaults to 5 lists when customListInfo or its maximum is missing.
            sParams.maxNumberOfLists =
                appConfig.customListInfo?.maxNumberOfLists ?: 5

            sParams.setPromoOfferData(appConfig.promoDealsBannerAemData ?: getPromoDealsBannerAemDataFromAsset())

            // The delegate is called here, before the preference writes below it, so the deal
            // promotion, schedule-and-save frequency, learn-more, variant and later fields may not
            // yet be stored when onSuccess runs. A missing version list is delivered as an empty
            // list.
            appConfig.flaggedVersions?.let {
                LogAdapter.debug(TAG, "Found ${it.size} settings.")
                networkDelegate?.get()?.onSuccess(it.toMutableList<AppUpdateVersion?>()) ?: kotlin.run { networkDelegate?.get()?.onSuccess( ArrayList()) }
            } ?: kotlin.run { networkDelegate?.get()?.onSuccess( ArrayList()) }

            appConfig.dealsGroupPromotion?.let { dealsGroupPromotion ->
                sParams.dealsGroupPromotion = dealsGroupPromotion
            }

            // When the frequency section is absent, both stored strings keep their earlier values.
            appConfig.scheduleNSaveFrequency?.let { scheduleNSaveFrequency ->
                val title = scheduleNSaveFrequency.v1?.title
                val subtext = scheduleNSaveFrequency.v1?.subText
                // A null title or subtext, or a missing v1 entry, is stored as "".
                sParams.snsFrequencyTitle = title ?: ""
                sParams.snsFrequencySubText = subtext ?: ""
            }

            sParams.setEmptyCartInfo(appConfig.emptyCart)
            // Server learn-more data wins; otherwise the sns_learn_more_data.json asset is used,
            // and if that also yields null, nothing is written.
            appConfig.snsFrequencyLearnMore?.let { snsFrequencyLearnMore ->
                saveSnsLearnMoreDataToPreference(sParams, snsFrequencyLearnMore)
            } ?: kotlin.run {
                saveSnsLearnMoreDataToPreference(sParams, getAemSnsLearnMoreDataFromAsset())
            }

            appConfig.wineLogoUrl?.let {
                sParams.wineLogoUrl = it
            }

            // The server list or the build-type asset list is copied into a new ArrayList before
            // storing.
            sParams.geoFenceNotificationEnabledStore = ArrayList<String?>(appConfig.geoFenceNotificationEnabledStore ?:
             getGeoFenceNotificationEnabledStore())

            sParams.freshnessGuarantee = appConfig.freshnessGuarantee ?: FreshnessGuaranteeData()

           // A null variant map leaves the stored variant data unchanged.
           parseAndSaveVariantData(sParams, appConfig.baseVariantData)

            // A missing tab timeout is stored as 0.
            sParams.setHomeTabZoneDataTimeoutDuration(appConfig.homeZoneConfiguration?.tabTimeoutDuration ?: 0)

            // Both take the "v1" entry from the server, otherwise from their asset files; a null
            // from both stores null.
            sParams.referralProgram = appConfig.referralProgram?.v1 ?: getReferralProgramFromAsset()

            sParams.customCake = appConfig.customCake?.v1 ?: getCustomCakeFromAsset()
        }
        Thread(runnable).start()
    }


    /**
     * Round-trips the raw map through Gson: the map becomes a JSON string, which is parsed once
     * into BaseVariantData and once into a JSONObject for lookups. Each testList value names a
     * top-level key whose content is parsed into VariantDetailsData. For example, testList {"t1":
     * "homeBanner"} with a map key "homeBanner" gives variantDetails["homeBanner"]. The result
     * replaces the stored variant data.
     */
    private fun parseAndSaveVariantData(
        sCustomPreferences: AEMSupportPreferences,
        baseVariantData: HashMap<String, Any>?
    ) {
        baseVariantData?.let { variantDetails ->
            val gson = Gson()
            val mapAsJsonObject = gson.toJson(variantDetails)
            val jsonObject = JSONObject(mapAsJsonObject)
            val baseVariantDataObject: BaseVariantData = gson.fromJson(
                    mapAsJsonObject,
                    object : TypeToken<BaseVariantData>() {}.type,
                )
            baseVariantDataObject.let { variantData ->
                variantData.variantDetails = HashMap()
                variantData.testList?.entries?.forEach { (_, value) ->
                    jsonObject.getValueIfKeyIsPresent(value.orEmpty())?.let { it ->
                        variantData.variantDetails?.put(
                            value,
                            gson.fromJson<VariantDetailsData>(
                                it,
                                object : TypeToken<VariantDetailsData>() {}.type,
                            ),
                        )
                    }
                }
                sCustomPreferences.baseVariantData = variantData
            }
        }
    }

    /**
     * Uses optString, so an absent key yields an empty string rather than null, and a nested
     * object yields its JSON text.
     */
    private fun JSONObject.getValueIfKeyIsPresent(keyName: String): String? {
        return optString(keyName)
    }

    /**
     * Writes every schedule-and-save preference field on each call; plain strings default to "".
     */
    private fun scheduleAndSaveInfoDataToPreference(sParams: AEMSupportPreferences, scheduleAndSaveInfoData: ScheduleAndSaveInfo) {
        sParams.saveAndScheduleInfo = scheduleAndSaveInfoData.discountPercentage ?: ""
        sParams.setSaveAndScheduleProductCardInfo(scheduleAndSaveInfoData.descriptionProductCard ?: "")
        sParams.setSaveAndSchedulePDPInfo(scheduleAndSaveInfoData.descriptionPDP ?: "")

        // CTA and frequency text use a three-step fallback: server value, then
        // SnsCTATextData.json, then a string resource. Each helper reads and parses that asset
        // file again.
        sParams.setSubscribeAndAddToCart(scheduleAndSaveInfoData.ctaText ?: getCtaTextFromAsset() ?: BannerUtils.getString(com.dornerel.andztp.R.string.uma_coreui_schedule_add_to_cart))
        sParams.setFrequencyText(scheduleAndSaveInfoData.frequencyText ?: getFreTextFromAsset() ?: BannerUtils.getString(com.dornerel.mcommerce.android.R.string.cb_sns_enhancement_checked))

        sParams.saveAndSchedulePDPDescriptionDetailInfo = scheduleAndSaveInfoData.descriptionDetail ?: ""
        sParams.saveAndSchedulePDPDescriptionDetailV2Info =
            scheduleAndSaveInfoData.descriptionDetailV2 ?: ""
        sParams.saveAndSchedulePDPDescriptionCTAText = scheduleAndSaveInfoData.aboutSnSCtaText ?: ""

        // Uses the same three-step fallback: server title, then the asset's nested title, then the
        // next_recurring_order string resource.
        sParams.nextSnSRecurringOrderDate = scheduleAndSaveInfoData.nextSnSRecurringOrder?.title ?: getNextSnSRecurringOrderDateTextFromAsset() ?: BannerUtils.getString(com.dornerel.mcommerce.android.R.string.next_recurring_order)

        // The whole sheet comes from the server or the asset; if both are null, every sheet field
        // is stored as "".
        val snsRecurringOrderSheet = scheduleAndSaveInfoData.snsRecurringOrderSheet ?: getSnsRecurringOrderSheetFromAsset()
        sParams.snsRecurringOrderSheetTitle = snsRecurringOrderSheet?.title ?: ""
        sParams.snsRecurringOrderSheetSubTitle = snsRecurringOrderSheet?.subTitle ?: ""
        sParams.snsRecurringOrderSheetSavingText = snsRecurringOrderSheet?.savingText ?: ""
        sParams.snsRecurringOrderSheetFulfillmentText = snsRecurringOrderSheet?.fulfillmentText ?: ""
        sParams.snsRecurringOrderSheetCtaText = snsRecurringOrderSheet?.ctaText ?: ""

        // Follows the same pattern as the recurring-order sheet: server sheet, else asset sheet,
        // and each missing field is stored as "".
        val snsSubscriptionConfirmedSheet = scheduleAndSaveInfoData.snsSubscriptionConfirmedSheet ?: getSnsSubscriptionConfirmedSheetFromAsset()
        sParams.snsSubscriptionConfirmedTitlePref = snsSubscriptionConfirmedSheet?.title ?: ""
        sParams.snsSubscriptionConfirmedSubTitlePref = snsSubscriptionConfirmedSheet?.subTitle ?: ""
        sParams.snsSubscriptionConfirmedFulfillmentTextPref =
            snsSubscriptionConfirmedSheet?.fulfillmentText ?: ""
        sParams.snsSubscriptionConfirmedArriveTextPref = snsSubscriptionConfirmedSheet?.arriveText ?: ""
        sParams.snsSubscriptionConfirmedReadyTextPref = snsSubscriptionConfirmedSheet?.readyText ?: ""
        sParams.snsSubscriptionConfirmedFrequencyTextPref =
            snsSubscriptionConfirmedSheet?.frequencyText ?: ""
        sParams.snsSubscriptionConfirmedFrequencyUnitPref =
            snsSubscriptionConfirmedSheet?.frequencyUnit ?: ""
        sParams.snsSubscriptionConfirmedHaveChangeTextPref =
            snsSubscriptionConfirmedSheet?.haveChangeText ?: ""
        sParams.snsSubscriptionConfirmedMsiCTALinkTextPref =
            snsSubscriptionConfirmedSheet?.msiCTALinkText ?: ""
        sParams.snsSubscriptionConfirmedCtaTextPref = snsSubscriptionConfirmedSheet?.ctaText ?: ""
    }

    /**
     * A null argument does nothing, leaving all learn-more preferences as they were; the string
     * fields are copied as given, including nulls.
     */
    private fun saveSnsLearnMoreDataToPreference(
        sParams: AEMSupportPreferences,
        snsFrequencyLearnMore: SnsFrequencyLearnMoreData?,
    ) {
        snsFrequencyLearnMore?.let {
            sParams.setSnsFrequencyLearnMoreImageUrl(it.imageUrl)
            sParams.snsFrequencyLearnMoreHeaderTitle = it.headerTitle
            sParams.snsFrequencyHeaderTitleWithoutDiscount = it.headerTitleWithoutDiscount
            sParams.snsFrequencyHeaderTitleWithDiscount = it.headerTitleWithDiscount
            sParams.snsFrequencyLearnMoreDetailDescription =
                it.detailDescription
            sParams.snsFrequencyDetailsWithoutDiscount = it.detailDescriptionWithoutDiscount
            sParams.snsFrequencyDetailsWithDiscount = it.detailDescriptionWithDiscount
            sParams.snsFrequencyLearnMoreHeaderFaqDescription = it.faqTermsDescription
            sParams.snsFrequencyLearnMoreHeaderFaqUrl = it.faqTermsUrl
            sParams.setSnsFrequencyLearnMoreFaqTermsUrlV2(it.faqTermsUrlV2)
            // Null lists become empty, and each list is copied into a new ArrayList before it is
            // stored.
            sParams.setSnsFrequencyLearnMoreDetails(ArrayList(it.details.orEmpty()))
            sParams.setSnsFrequencyWithoutDiscount(ArrayList(it.detailsWithoutDiscount.orEmpty()))
            sParams.setSnsFrequencyWithDiscount(ArrayList(it.detailsWithDiscount.orEmpty()))
            sParams.setSnsFrequencyTermsInCartV2(it.faqTermsInCartV2)
        }
    }

    /**
     * Turns chat off and removes the stored chat URL.
     */
    private fun clearChatDetails() {
        val sParams =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
        with(sParams) {
            isSHowChat = false
            chatUrl = null
        }
    }

    /**
     * Reads the pet info asset, parses it as a whole AppConfigurationResponse and returns its pet
     * data, or an empty list when that section is missing.
     */
    private fun getPetInfoDataFromAsset(): ArrayList<PetInfoData> {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(
            Settings.GetSingltone().getAppContext(),
            petInfoFile
        )
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.petInfo?.petInfoData ?: ArrayList()
    }
    /**
     * May return null when the asset lacks the section, which the cast in returnResult does not
     * accept.
     */
    private fun getMtoOnboardingContentFromAsset(): MTOOnboardingContent?{
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,mtoOnBoardingContentFile)
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData,
            AppConfigurationResponse::class.java)
        return appConfigurationResponse.mtoOnboardingContent
    }

    /**
     * Returns null when the asset has no madeToOrderInfo, and that null is stored as is.
     */
    private fun getMadeToOrderContentFromAsset(): MadeToOrderInfo?{
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,madeToOrderInfoContentFile)
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData,
            AppConfigurationResponse::class.java)
        return appConfigurationResponse.madeToOrderInfo
    }
    /**
     * Supplies the learn-more fallback; a null result makes saveSnsLearnMoreDataToPreference write
     * nothing.
     */
    private fun getAemSnsLearnMoreDataFromAsset(): SnsFrequencyLearnMoreData? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "sns_learn_more_data.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(
            jsonData,
            AppConfigurationResponse::class.java
        )
        return appConfigurationResponse.snsFrequencyLearnMore
    }

    /**
     * Returns the promo banner section of promo_deals_banner_data.json, or null when that section
     * is absent.
     */
    private fun getPromoDealsBannerAemDataFromAsset(): PromoDealsBannerData? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "promo_deals_banner_data.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(
            jsonData,
            AppConfigurationResponse::class.java
        )
        return appConfigurationResponse.promoDealsBannerAemData
    }
    /**
     * This helper and the next both parse MKPCrossSellerData.json; each returns a different field
     * of it.
     */
    private fun getMkpCrossSellerCarouselFromAsset(): CrossSellerCarousel?{
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"MKPCrossSellerData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData,
            AppConfigurationResponse::class.java)
        return appConfigurationResponse.crossSellerCarousel
    }

    private fun getMkpCrossSellerSearchBannerFromAsset(): CrossSellerSearchBanner?{
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"MKPCrossSellerData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData,
            AppConfigurationResponse::class.java)
        return appConfigurationResponse.crossSellerSearchBanner
    }

    /**
     * Each of the three marketplace helpers below reads its own asset and returns the matching
     * section or null.
     */
    private fun getMkpLandingDataFromAsset(): MKPLandingData?{
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"MKPLanding.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData,
            AppConfigurationResponse::class.java)
        return appConfigurationResponse.marketplaceLanding
    }

    private fun getMkpPDPBannerDataFromAsset():MarketplacePDPBannerData?{
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"MKPPDPBannerData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData,
            AppConfigurationResponse::class.java)
        return appConfigurationResponse.marketplacePDPBanner
    }
    private fun getMkpFaqDataFromAsset():MarketplaceFaqData?{
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext,"MKPFaqData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData,
            AppConfigurationResponse::class.java)
        return appConfigurationResponse.marketplaceFaq
    }

    /**
     * Returns an empty list when the chosen asset has no store list, so the stored list is never
     * null.
     */
    private fun getGeoFenceNotificationEnabledStore(): ArrayList<String> {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, getGenFenceNotificationStoreFileName())
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.geoFenceNotificationEnabledStore ?: ArrayList()
    }

    // Build type 0 is the production build.
    private fun getGenFenceNotificationStoreFileName(): String {
        // Any build type other than 0 reads the QA list.
        return if (Constants.BUILD_TYPE == 0) geoFenceStoreListProd else geoFenceStoreListQA
    }

    /**
     * The SnsCTATextData.json helpers each parse the whole file and return a single field. A null
     * result lets the caller move on to its next fallback.
     */
    private fun getCtaTextFromAsset(): String? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "SnsCTATextData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.ctaText
    }

    private fun getFreTextFromAsset(): String? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "SnsCTATextData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.frequencyText
    }

    /**
     * Reads the sheet from the asset's nested scheduleAndSaveInfo section instead of a top-level
     * field.
     */
    private fun getSnsRecurringOrderSheetFromAsset(): SnsRecurringOrderSheet? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "SnsCTATextData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.scheduleAndSaveInfo?.snsRecurringOrderSheet
    }

    private fun getNextSnSRecurringOrderDateTextFromAsset(): String? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "SnsCTATextData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.scheduleAndSaveInfo?.nextSnSRecurringOrder?.title
    }

    private fun getSnsSubscriptionConfirmedSheetFromAsset(): SnsSubscriptionConfirmedSheet? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "SnsCTATextData.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.scheduleAndSaveInfo?.snsSubscriptionConfirmedSheet
    }

    /**
     * Returns only the v1 entry, matching what returnResult takes from the server response.
     */
    private fun getReferralProgramFromAsset(): ReferralProgramObj? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "ReferralProgram.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.referralProgram?.v1
    }

    /**
     * Returns the v1 entry of the CustomCake.json asset, or null when it is absent.
     */
    private fun getCustomCakeFromAsset(): CustomCakeObj? {
        val gson = Gson()
        val jsonData = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "CustomCake.json")
        val appConfigurationResponse: AppConfigurationResponse = gson.fromJson(jsonData, AppConfigurationResponse::class.java)
        return appConfigurationResponse.customCake?.v1
    }

    /**
     * This class must match the generic type of the base module, because returnResult reads the
     * parsed body from outputContent as this type.
     */
    override fun getResponseType(): Class<AppConfigurationResponse> {
        return AppConfigurationResponse::class.java
    }

    companion object {
        /**
         * Tag used for the init log and the debug log of the flagged-version count.
         */
        private const val TAG = "HandleAppUpdate"
    }
}
