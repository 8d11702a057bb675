/*
 * Holds the pharmacy module's process-wide state in one singleton: initConfig wipes everything
 * through clearAll, builds a fresh CustomerData for the banner, stores the PharmacyConfig, and
 * routes each keyed NetworkConfig into its own field. Other code then reads those fields, the
 * colour and UMA getters, and the analytics helpers. The getters fall back to the current banner
 * or to false while no PharmacyConfig is stored. trackState and trackAction tag every event with
 * the banner name and with login, channel and UMA flags read from moduleData, so they depend on
 * initConfig having run first.
 */
package com.dornerel.pharmacy.util

import android.os.Parcelable
import com.obdaria.core.analytics.analytics.model.PagePath
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.coreui.util.Banners
import com.dornerel.pharmacy.config.PharmacyConfig
import com.dornerel.pharmacy.listener.PharmacyDeepLinking
import com.dornerel.pharmacy.model.CustomerData
import com.dornerel.pharmacy.model.SchedulerState

object PharmacyDataHelper {

    const val PHARMACY_VACCINE_CONTENT = "vaccine_content"
    const val PHARMACY_MEDICAL_QUESTIONNAIRE_CONTENT = "medical_questionnaire_content"
    const val PHARMACY_ESFF_CONFIG = "esff_config"
    const val PHARMACY_PDX_CONFIG = "pdx_config"
    const val PHARMACY_PIX_API = "pix_api"
    const val PHARMACY_X_API = "x_api"
    const val PHARMACY_PRESCRIPTION_TRANSFER = "rx_transfer"
    const val PHARMACY_GEO_CODING = "geo_locator"
    const val PHARMACY_APPOINTMENT_PLUS = "appointment_plus"
    const val PHARMACY_D365_API = "d365_api"

    /**
     * Non-null only after initConfig receives a PharmacyConfig. If moduleData is any other type it
     * stays null, because clearAll has just reset it.
     */
    var moduleData: PharmacyConfig? = null
    internal var vaccineContentNWConfig: NetworkConfig<Parcelable>? = null
    internal var medicalQuestionnaireNWConfig: NetworkConfig<Parcelable>? = null
    internal var rxTransferConfig: NetworkConfig<Parcelable>? = null
    internal var pdxNWConfig: NetworkConfig<Parcelable>? = null
    internal var pixApiNWConfig: NetworkConfig<Parcelable>? = null
    internal var xApiNWConfig: NetworkConfig<Parcelable>? = null
    internal var appointmentNWConfig: NetworkConfig<Parcelable>? = null
    internal var geoCodingNWConfig: NetworkConfig<Parcelable>? = null
    internal var d365ApiNWConfig: NetworkConfig<Parcelable>? = null
    internal var customerData: CustomerData? = null
    internal var logging = false
    /**
     * clearAll does not reset this, sessionExpired or isOTCShowed, so these three keep their
     * values when initConfig runs again.
     */
    var pharmacyDeepLinking: PharmacyDeepLinking? = null
    internal var sessionExpired: Boolean = false
    var isOTCShowed: Boolean = false

    internal fun initConfig(
        moduleConfig: ModuleConfig<Parcelable, Parcelable, Any?>,
        bannerName: String
    ) {
        // Resetting first gives the `?:` fallback on the medical questionnaire config a null
        // starting point, and drops configs whose keys are missing this time.
        clearAll()
        // Made before any config is read, so previousSfPageName below has an object to write into.
        customerData = CustomerData().apply {
            this.bannerName = bannerName
        }
        if (moduleConfig?.moduleData is PharmacyConfig) {
            moduleData = moduleConfig.moduleData as PharmacyConfig
            customerData?.previousSfPageName = moduleData?.analyticsPreviousPage
        }

        // Each pair is a key and a config. Unknown keys and null configs are skipped. When a key
        // repeats, the later config replaces the earlier one.
        moduleConfig.networkConfigs?.forEach {
            when (it.first) {
                PHARMACY_VACCINE_CONTENT -> {
                    // The vaccine content config also serves the medical questionnaire
                    it.second?.let { config ->
                        vaccineContentNWConfig = config
                        // This does not depend on list order. If the dedicated questionnaire key
                        // came earlier, its config is kept here. If it comes later, it overwrites
                        // this fallback.
                        medicalQuestionnaireNWConfig = medicalQuestionnaireNWConfig ?: config
                    }
                }

                PHARMACY_PDX_CONFIG -> {
                    it.second?.let { nWConfig ->
                        pdxNWConfig = nWConfig
                    }
                }

                PHARMACY_PIX_API -> {
                    it.second?.let { nWConfig ->
                        pixApiNWConfig = nWConfig
                    }
                }

                PHARMACY_X_API -> {
                    it.second?.let { nWConfig ->
                        xApiNWConfig = nWConfig
                    }
                }

                PHARMACY_MEDICAL_QUESTIONNAIRE_CONTENT -> {
                    it.second?.let { config ->
                        medicalQuestionnaireNWConfig = config
                    }
                }

                PHARMACY_PRESCRIPTION_TRANSFER -> {
                    it.second?.let { rxTransferNWConfig ->
                        rxTransferConfig = rxTransferNWConfig
                    }
                }

                PHARMACY_GEO_CODING -> {
                    it.second?.let { geoCodingConfig ->
                        geoCodingNWConfig = geoCodingConfig
                    }
                }

                PHARMACY_APPOINTMENT_PLUS -> {
                    it.second?.let { appointmentConfig ->
                        appointmentNWConfig = appointmentConfig
                    }
                }

                PHARMACY_D365_API -> {
                    it.second?.let { config ->
                        d365ApiNWConfig = config
                    }
                }
            }
        }
        // Copied last, so logging stays false while the configs are being routed.
        logging = moduleConfig.logging
    }

    fun getPrimaryTextColor(): Int {
        // A configured primaryTextColor takes priority. With no PharmacyConfig, the current
        // banner's primary colour is used.
        return moduleData?.primaryTextColor ?: Banners.getCurrentBanner().primaryColor
    }

    fun getLinkTextColor(): Int {
        return moduleData?.primaryTextColor ?: Banners.getCurrentBanner().linkColor
    }

    fun getPrimaryButtonColor(): Int {
        return moduleData?.primaryCTAColor ?: Banners.getCurrentBanner().primaryButtonColor
    }

    fun isUMA(): Boolean {
        // Reports false both when the flag is false and when no PharmacyConfig has been loaded.
        return moduleData?.isUMA ?: false
    }

    /**
     * Resets the booking and questionnaire progress in place. The banner name and
     * previousSfPageName on the same CustomerData are kept, so analytics go on after the reset.
     * Does nothing to customerData if it is null, but still clears the flag.
     */
    fun sessionExpiredClearData() {
        customerData?.apply {
            this.appointmentId = null
            this.selectedVaccines = listOf()
            this.schedulerState = SchedulerState()
            this.inventoryAvailable = false
            this.dosageInfo = null
            this.signedBy = null
            this.customerId = null
            this.customerProfile = null
            this.providerProfile = null
            this.appointmentId = null
            this.primaryProvideProfile = null
            this.insuranceData = null
            this.medicalQuestionData = null
            this.medicalQuestionAnswers = null
            this.insuranceInfoFilled = false
            this.medicalQuestionnaireFilled = false
            this.questionnaireSkipped = false
            this.covidVaccineMedicalQuestions = null
        }
        sessionExpired = false
    }

    /**
     * Adds a subsection2 to the screen's PagePath so vaccination screens and cue-test screens are
     * grouped apart. Any other screen keeps the path as getPagePath returned it.
     */
    private fun createFullPagePath(screen: AnalyticsScreen): PagePath {
        return screen.getPagePath().apply {
            when (screen) {
                AnalyticsScreen.PHARMACY_HOME,
                AnalyticsScreen.VACCINE_LIST,
                AnalyticsScreen.DATE_SELECTION,
                AnalyticsScreen.APPOINTMENT_REVIEW,
                AnalyticsScreen.COVID19_INFO,
                AnalyticsScreen.STORE_LOCATOR,
                AnalyticsScreen.CONFIRMATION_PAGE,
                AnalyticsScreen.ADDITIONAL_INFO_SCREEN,
                AnalyticsScreen.INSURANCE_INFO,
                AnalyticsScreen.MEDICAL_QUESTIONNAIRE,
                AnalyticsScreen.COVID19_ELIGIBLE,
                AnalyticsScreen.SHOPPER_INFO -> {
                    subsection2 = "vaccinations"
                }
                AnalyticsScreen.CUE_COVID_TEST_VACCINE_SCHEDULER,
                AnalyticsScreen.CUE_COVID_TEST_APPOINTMENT_REVIEW,
                AnalyticsScreen.CUE_COVID_TEST_SHOPPER_INFO,
                AnalyticsScreen.CUE_COVID_TEST_CONFIRMATION -> {
                    subsection2 = "covid-cue-test"
                }
                else -> {}
            }
        }
    }

    /**
     * A loginState of true gives "logged in". A false or null value, including when moduleData is
     * null, gives "logged out". The channel and UMA entries can hold null values.
     */
    private fun getCommonContextVariables(state: String? = null): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>(
            Pair(
                LOGIN_STATE_KEY,
                if (moduleData?.loginState == true) CUSTOMER_LOGIN else CUSTOMER_LOGOUT
            ),
            Pair(CHANNEL_KEY, moduleData?.channel),
            Pair(IS_UMA_KEY, moduleData?.isUMA),
            Pair(PAGE_NAME_KEY, state)
        ).apply {
            put(SELLER_ID_KEY, SELLER_ID_DEFAULT_VALUE)
        }
    }

    /**
     * Must be called before trackState overwrites previousSfPageName, or the event would report
     * the current page as its own previous page.
     */
    private fun getTrackStateContextVariables(): Map<String, Any?> {
        return mapOf(
            Pair(PREVIOUS_PAGE_NAME_KEY, customerData?.previousSfPageName),
            Pair(ACTION_KEY, USER_SCREEN_LOAD_VALUE)
        )
    }

    internal fun trackState(screen: AnalyticsScreen) {
        val pagePath = createFullPagePath(screen)
        // If customerData is null, Kotlin string templates render the banner part as "null".
        val pageState = "appand:${customerData?.bannerName}:$pagePath"

        val contextVariables = HashMap<String, Any?>()
        // Common values go in first. The two keys added next (previous page and action) do not
        // overlap with them, so nothing is overwritten.
        contextVariables.putAll(getCommonContextVariables(pageState))
        contextVariables.putAll(getTrackStateContextVariables())

        // Updated after the context is built. Example: loading screen A and then screen B makes
        // B's event carry A's page state as its previous page. Before the first screen, the value
        // is analyticsPreviousPage from the config.
        customerData?.previousSfPageName = pageState

        // Resolves to the imported analytics trackState, not this method, because the argument
        // lists differ.
        trackState(pageState, pagePath, contextVariables)
    }

    internal fun trackAction(
        action: String,
        screen: AnalyticsScreen,
        modalLink: String? = null
    ) {
        val pagePath = createFullPagePath(screen)
        val pageState = "appand:${customerData?.bannerName}:$pagePath"
        val contextVariables = HashMap<String, Any?>()
        contextVariables.putAll(getCommonContextVariables(pageState))
        // Set after the common values are added, so the caller's action string is what gets sent.
        contextVariables[ACTION_KEY] = action
        // The modal link entry is added only when one is given, so ordinary actions leave that key
        // out.
        modalLink?.let {
            contextVariables[MODEL_LINK_KEY] = it
        }
        trackAction(action, contextVariables)
    }

    private const val CHANNEL_KEY = "sf.channel"
    private const val LOGIN_STATE_KEY = "sf.loginstate"
    private const val IS_UMA_KEY = "sf.uma"
    private const val PAGE_NAME_KEY = "sf.pageName"
    private const val PREVIOUS_PAGE_NAME_KEY = "sf.previouspage"
    private const val ACTION_KEY = "sf.action"
    private const val MODEL_LINK_KEY = "sf.modallink"
    private const val SELLER_ID_KEY = "sf.sellerID"
    private const val CUSTOMER_LOGIN = "logged in"
    private const val CUSTOMER_LOGOUT = "logged out"
    private const val USER_SCREEN_LOAD_VALUE = "screenLoad"
    private const val SELLER_ID_DEFAULT_VALUE = "11111111"

    /**
     * Resets the configuration and customer state, but not the deep-link handler or the two
     * session flags.
     */
    internal fun clearAll() {
        moduleData = null
        vaccineContentNWConfig = null
        appointmentNWConfig = null
        xApiNWConfig = null
        pdxNWConfig = null
        pixApiNWConfig = null
        customerData = null
        medicalQuestionnaireNWConfig = null
        rxTransferConfig = null
        geoCodingNWConfig = null
        d365ApiNWConfig = null
        logging = false
    }
}
