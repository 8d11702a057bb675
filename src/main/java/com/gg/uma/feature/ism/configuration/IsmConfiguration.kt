/*
 * Fetches the in-store configuration JSON from the CMS base URL through the generic network module
 * and stores each section in AEMSupportPreferences. The base class drives the request; this class
 * supplies the URL, the response type and the error text, and receives the parsed result in
 * returnResult. The storing runs on a new thread. For most sections the remote value wins, and a
 * bundled asset file is the fallback when the remote value is null. Each fallback reads and parses
 * its own asset file again, so several absent sections mean several asset reads on that thread.
 */
package com.gg.uma.feature.ism.configuration

import com.gg.uma.feature.ism.model.ServiceHubItem
import com.gg.uma.util.UserUtils
import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.toFloat

/**
 * Typed to IsmConfigurationResponse, which is both the remote payload type and the shape every
 * fallback asset is parsed into.
 */
class IsmConfiguration : NWHandlerBaseNetworkModule<IsmConfigurationResponse>() {

    companion object {
        private const val TAG = "IsmConfiguration"
        private const val APP_CONFIGURATION = "/instoreconfiguration.json"
        /**
         * Each asset file is parsed as a whole IsmConfigurationResponse, but only the one matching
         * section is read from it.
         */
        private const val STORE_MAP_ONBOARDING_FILE = "StoreModeOnboarding.json"
        private const val ISM_ONBOARDING_FILE = "IsmOnboarding.json"
        private const val ISM_DEFAULT_HERO_CAROUSEL_CONTENT_FILE = "IsmDefaultHeroCarouselContent.json"
        private const val LOCATION_ONBOARDING_FILE = "LocationOnboarding.json"
        private const val BACKGROUND_LOCATION_ONBOARDING_FILE = "BackgroundLocationOnboarding.json"
        private const val BACKGROUND_LOCATION_SKIP_MODAL_FILE = "BackgroundLocationSkipModal.json"
        private const val BACKGROUND_LOCATION_LEARN_MORE_FILE = "BackgroundLocationLearnMore.json"
        private const val STORE_MAP_STICKY_BOTTOMSHEET_FILE = "StoreMapStickyBottomSheet.json"
        private const val STORE_MAP_ERROR_DATA_FILE = "StoreMapErrorData.json"
        private const val STORE_MAP_CALIBRATION_DATA_FILE = "StoreMapCalibrationData.json"
        private const val ISM_WELCOME_UI_CONTENT_FILE = "IsmWelcomeUiContent.json"
        private const val STORE_MAP_NOTIFICATION_CONTENT_FILE =
            "StoreMapPositioningNotificationContent.json"
        private const val ISM_SERVICE_HUB_V2_CONTENT_FILE = "IsmServiceHubV2Content.json"
        private const val LOCATION_BASED_DEALS_DATA_FILE = "LocationBasedDealsData.json"
        private const val ISM_WIFI_BOTTOM_SHEET_FILE = "IsmWifiBottomSheetData.json"
        private const val LBD_STORE_MAPPING_FILE = "LBDStoreMapping.json"
    }

    init {
        isAuthenticationEnabled = false
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
    }

    /**
     * Joined by plain concatenation, so the leading slash in APP_CONFIGURATION is the only
     * separator between the base URL and the file name.
     */
    override fun getUrl(): String = Settings.GetSingltone().baseSettingsCMSURL + APP_CONFIGURATION
    override fun getResponseType(): Class<IsmConfigurationResponse> = IsmConfigurationResponse::class.java
    /**
     * Every error is given the same generic service-problem message, whatever its kind.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError): String =
        NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage

    /**
     * Returns at once, and the preference writes happen later on the new thread, so a read made
     * right after this call may still see old values. If outputContent is null, nothing is
     * written, not even the asset fallbacks.
     */
    override fun returnResult(res: BaseNetworkResult<IsmConfigurationResponse?>) {
        Runnable {
            val instance = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
            res.outputContent?.run {
                // A null ismInfo leaves the stored exit duration unchanged, while a present
                // ismInfo with a null exitDuration stores 0.
                ismInfo?.let { instance.inStoreExitDuration = it.exitDuration ?: 0 }
                // Uses the remote section when it is not null, otherwise the asset's section. If
                // the asset is missing or lacks that section, null is passed on.
                instance.setIsmOnBoardingAemData(storeModeOnboarding ?: getDataFromAsset(
                    STORE_MAP_ONBOARDING_FILE)?.storeModeOnboarding)

                instance.ismOnBoardingAemDataV2 = ismOnboarding ?: getDataFromAsset(
                    ISM_ONBOARDING_FILE)?.ismOnboarding

                instance.ismDefaultHeroCarouselContent = ismDefaultHeroCarouselContent
                    ?: getDataFromAsset(ISM_DEFAULT_HERO_CAROUSEL_CONTENT_FILE)?.ismDefaultHeroCarouselContent

                instance.setLocationOnboardingAemData((locationOnboarding ?: getDataFromAsset(
                    LOCATION_ONBOARDING_FILE)?.locationOnboarding))

                instance.setBackgroundLocationOnboardingAemData(
                    (backgroundLocationOnboarding ?: getDataFromAsset(
                        BACKGROUND_LOCATION_ONBOARDING_FILE)?.backgroundLocationOnboarding))

                instance.backgroundLocationSkipModalAemData =
                    (backgroundLocationSkipModal ?: getDataFromAsset(
                        BACKGROUND_LOCATION_SKIP_MODAL_FILE)?.backgroundLocationSkipModal)

                // Unlike the nullable setters above, this one always gets a list: remote, then
                // asset, then empty.
                instance.setBackgroundLocationLearnMoreAemData(
                    (backgroundLocationLearnMore ?: getDataFromAsset(
                        BACKGROUND_LOCATION_LEARN_MORE_FILE)?.backgroundLocationLearnMore
                    ?: emptyList()))

                instance.storeMapStickyBottomSheetAemData = storeMapStickyBottomSheet
                    ?: getDataFromAsset(STORE_MAP_STICKY_BOTTOMSHEET_FILE)?.storeMapStickyBottomSheet

                instance.setStoreMapErrorData(storeMapErrorData ?: getDataFromAsset(
                    STORE_MAP_ERROR_DATA_FILE)?.storeMapErrorData)

                instance.setStoreMapCalibrationData(storeMapCalibrationData ?: getDataFromAsset(
                    STORE_MAP_CALIBRATION_DATA_FILE)?.storeMapCalibrationData)

                // The chosen list is copied into a new mutable list before it is stored.
                instance.setIsmWelcomeUiData((ismWelcomeUiContent ?: getDataFromAsset(
                    ISM_WELCOME_UI_CONTENT_FILE)?.ismWelcomeUiContent ?: emptyList()).toMutableList<IsmWelcomeUiData?>())

                instance.setStoreMapPositioningNotificationContent(
                    storeMapPositioningNotificationContent
                        ?: getDataFromAsset(STORE_MAP_NOTIFICATION_CONTENT_FILE)?.storeMapPositioningNotificationContent)

                // Has no asset fallback: a null list becomes empty before UserUtils filters it.
                instance.awarenessCampaignDataAemData = UserUtils.filterAwarenessData(
                    awarenessCampaignData.orEmpty())
                // The value is converted with 1.0f passed as the fallback argument of toFloat.
                instance.walkToLockThreshold = walkToLockThreshold.toFloat(1.0f)
                // If the remote field is absent, 20 is stored, and the next line stores 14 for the
                // tooltip frequency.
                instance.setPollingDurationIntervalInMinutes(pollingDurationInMinutes ?: 20)
                instance.wayfinderDirectionCtaTooltipFrequencyInDays =
                    wayfinderDirectionCtaTooltipFrequency ?: 14
                // Stored as received, including null, with no asset fallback.
                instance.ismFreshpassUserRewardsSubtitle = ismFreshpassUserRewardsInfo
                instance.setIsmServiceHubV2Data((serviceHubDataV2 ?: getDataFromAsset(
                    ISM_SERVICE_HUB_V2_CONTENT_FILE)?.serviceHubDataV2 ?: emptyList()).toMutableList<ServiceHubItem?>())

                instance.setLocationBasedDealsData(locationBasedDealsData ?: getDataFromAsset(
                    LOCATION_BASED_DEALS_DATA_FILE)?.locationBasedDealsData)
                instance.setIsmWifiBottomSheetData(ismWifiBottomSheetData ?: getDataFromAsset(
                    ISM_WIFI_BOTTOM_SHEET_FILE)?.ismWifiBottomSheetData)
                instance.setLbdStoreMapping(lbdStoreMapping ?: getDataFromAsset(
                    LBD_STORE_MAPPING_FILE)?.lbdStoreMapping)
                // Drops entries whose isValid() is false. A null list is stored as empty.
                instance.lbcEligibleProducts =
                    lbcEligibleProducts?.filter { it.isValid() }.orEmpty()

            }

        }.run {
            // Each result starts its own unmanaged thread. An exception there, such as malformed
            // asset JSON, is not caught here.
            Thread(this).start()
        }
    }

    // Reads a bundled JSON asset used as fallback when the remote configuration omits a section.
    private fun getDataFromAsset(fileName: String): IsmConfigurationResponse? {
        // A new Gson is built on every call. Gson returns null for null input, which the callers'
        // safe calls turn into their null or empty-list defaults.
        return Gson().fromJson(
            AssetUtils.getJsonDataFromAsset(
                Settings.GetSingltone().appContext, fileName
            ), IsmConfigurationResponse::class.java
        )
    }
}
