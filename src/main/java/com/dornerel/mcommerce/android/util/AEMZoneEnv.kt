package com.dornerel.mcommerce.android.util

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone

private const val SUBSCRIPTION_KEY = "ocp-apim-subscription-key"

private const val WWW_IN_APP_MARKETING_BASE_URL = "https://www%s.%s.com/abs/%s/xapi/cs-inappmsg"

private var CURRENT_BANNER = Settings.GetSingltone().getAppBanner().hostName

/**
 * Built once from CURRENT_BANNER when the file loads; reassigning CURRENT_BANNER later does not
 * change it.
 */
internal var WWW_ZONE_BASE_AKS_URL = "https://www%s." + CURRENT_BANNER + ".com/abs/%s"

/**
 * baseUrl needs three %s: env suffix, banner host, basePath; empty env gives "www", "qa1" gives
 * "www-qa1".
 */
private fun getWWWUrl(baseUrl: String, env: String, basePath: String): String {
    val e = if (env.isEmpty()) "" else "-$env"
    return String.format(baseUrl, e, Settings.GetSingltone().getAppBanner().hostName, basePath)
}

const val HOME_AKS_PATH = "/xapi-caas/contentservice"
const val AISLE_AKS_PATH = "/xapi/csaisles/contentServiceAisles"
const val HALO_NAV_AKS_PATH = "/xapi/halonav/halonavcontentservice"
const val LANDING_PAGE_AKS_PATH = "/xapi/csLandingPage/contentServiceLandingPage"
const val SHOP_DEAL_AKS_PATH = "/xapi/content-service-shop-and-deals/contentserviceshopdeals"
const val MKP_SELLER_AKS_PATH = "/xapi/mkpseller/mkpsellercontentservice"

/**
 * Where each environment serves the AEM zones: the PCF hosts (zones, L2 zones, marketplace seller
 * list) and the AKS content services that are replacing them, with their keys.
 */
enum class AEMZoneEnv(private val env: String) {
    PROD(""),
    QA1("qa1"),
    QA2("qa2"),
    QA3("qa3"),
    STAGING("stage");

    private val pubPath: String
        get() = envPubPath(name)

    val url: String
        get() = envServiceUrl(name, "xapi/aemzone")

    val l2Url: String
        get() = envServiceUrl(name, "xapi/aemzone/l2")

    val mkpSellerListUrl: String
        get() = envServiceUrl(name, "xapi/mkpseller")

    /**
     * Whether the screen's zones come from the AKS content services. The marketplace screens (and
     * calls without a screen) use them only for marketplace requests.
     */
    fun shouldUseAksFlow(screens: HandleFetchAEMZone.ScreenName?, forMkp: Boolean = false): Boolean =
        when (screens) {
            null, HandleFetchAEMZone.ScreenName.MKP_SELLER_LIST, HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING -> forMkp
            else -> true
        }

    /** The AKS content service URL of a screen's zones. */
    fun generateFullAKSURL(screens: HandleFetchAEMZone.ScreenName?, forMkp: Boolean = false): String =
        aksUrl(
            when (screens) {
                HandleFetchAEMZone.ScreenName.HOME -> HOME_AKS_PATH
                HandleFetchAEMZone.ScreenName.AISLES,
                HandleFetchAEMZone.ScreenName.SHOP,
                HandleFetchAEMZone.ScreenName.L2_ZONE -> AISLE_AKS_PATH
                HandleFetchAEMZone.ScreenName.DEALS -> SHOP_DEAL_AKS_PATH
                HandleFetchAEMZone.ScreenName.MKP_SELLER_LIST,
                HandleFetchAEMZone.ScreenName.MKP_MAIN_LANDING -> MKP_SELLER_AKS_PATH
                null -> if (forMkp) MKP_SELLER_AKS_PATH else HOME_AKS_PATH
                else -> LANDING_PAGE_AKS_PATH
            }
        )

    /** The AKS content service URL of a feature's zones (the halo navigation). */
    fun generateFullAKSURL(feature: Feature): String = aksUrl(
        when (feature) {
            Feature.HALO_NAV -> HALO_NAV_AKS_PATH
        }
    )

    private fun aksUrl(servicePath: String): String =
        String.format(WWW_ZONE_BASE_AKS_URL, if (env.isEmpty()) "" else "-$env", pubPath + servicePath)

    fun getInAppMarketingUrl(): String = getWWWUrl(WWW_IN_APP_MARKETING_BASE_URL, env, pubPath)

    fun getAksSubscriptionKey(): String = envSubscriptionKey("AEM_ZONE_AKS", name)

    fun getAKSHeaders(): List<Pair<String, String>> = listOf(SUBSCRIPTION_KEY to getAksSubscriptionKey())

    fun getAEMZoneHeaders(): List<Pair<String, String>> =
        listOf(SUBSCRIPTION_KEY to envSubscriptionKey("AEM_ZONE", name))

    fun getL2Headers(): List<Pair<String, String>> =
        listOf(SUBSCRIPTION_KEY to envSubscriptionKey("AEM_ZONE_L2", name))
}
