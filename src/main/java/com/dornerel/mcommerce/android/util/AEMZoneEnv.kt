package com.dornerel.mcommerce.android.util

private const val SUBSCRIPTION_KEY = "ocp-apim-subscription-key"

private const val WWW_IN_APP_MARKETING_BASE_URL = "https://www%s.%s.com/abs/%s/xapi/cs-inappmsg"

internal var CURRENT_BANNER = Settings.GetSingltone().getAppBanner().hostName

/**
 * Built once from CURRENT_BANNER when the file loads; reassigning CURRENT_BANNER later does not
 * change it.
 */
internal var WWW_ZONE_BASE_AKS_URL = "https://www%s." + CURRENT_BANNER + ".com/abs/%s"

/**
 * baseUrl needs three %s: env suffix, banner host, basePath; empty env gives "www", "qa1" gives
 * "www-qa1".
 */
internal fun getWWWUrl(baseUrl: String, env: String, basePath: String): String {
    val e = if (env.isEmpty()) "" else "-$env"
    return String.format(baseUrl, e, Settings.GetSingltone().getAppBanner().hostName, basePath)
}

const val HOME_AKS_PATH = "/xapi-caas/contentservice"
const val AISLE_AKS_PATH = "/xapi/csaisles/contentServiceAisles"
const val HALO_NAV_AKS_PATH = "/xapi/halonav/halonavcontentservice"
const val LANDING_PAGE_AKS_PATH = "/xapi/csLandingPage/contentServiceLandingPage"
const val SHOP_DEAL_AKS_PATH = "/xapi/content-service-shop-and-deals/contentserviceshopdeals"
const val MKP_SELLER_AKS_PATH = "/xapi/mkpseller/mkpsellercontentservice"
