package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the walled garden (wine shop) services in each server environment.
 */
enum class WalledGardenEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/wineshop")

    val bannerUrl: String
        get() = envBannerUrl(name)

    val sponsoredAdSubsKey: String
        get() = envSubscriptionKey("WALLED_GARDEN_SPONSORED_AD", name)

    val wineCarouselSubsKey: String
        get() = envSubscriptionKey("WINE_CAROUSEL", name)

    val wineCarouselBaseUrl: String
        get() = envServiceUrl(name, "xapi/wineshop/carousel")
}
