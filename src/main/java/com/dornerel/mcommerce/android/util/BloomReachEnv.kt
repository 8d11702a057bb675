package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Bloomreach search services in each server environment.
 */
enum class BloomReachEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val bannerUrl: String
        get() = envBannerUrl(name)

    val subscriptionKey: String
        get() = envSubscriptionKey("BLOOMREACH", name)

    val accountId: String
        get() = envSubscriptionKey("BLOOMREACH_ACCOUNT_ID", name)

    val domainKey: String
        get() = envSubscriptionKey("BLOOMREACH_DOMAIN_KEY", name)

    val cookie2: String
        get() = envSubscriptionKey("BLOOMREACH_BR_UID_2", name)

    /** A new request id for each read, as each search request carries its own. */
    val requestId: String
        get() = (1_000_000_000_000L + java.util.concurrent.ThreadLocalRandom.current().nextLong(9_000_000_000_000L)).toString()

    val suggestBase: String
        get() = envServiceUrl(name, "xapi/search/suggest")

    val suggestBaseEnhanced: String
        get() = envServiceUrl(name, "xapi/search/suggest/enhanced")

    val suggestBaseV2Url: String
        get() = envServiceUrl(name, "xapi/search/v2/suggest")

    val sponsoredAdSearchBase: String
        get() = envServiceUrl(name, "xapi/search")

    val sellerCarouselBase: String
        get() = envServiceUrl(name, "xapi/search/seller")

    val pixelUrl: String
        get() = envServiceUrl(name, "xapi/search/pixel")
}
