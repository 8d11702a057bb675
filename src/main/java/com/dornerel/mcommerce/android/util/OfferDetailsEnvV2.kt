package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the offer details (v2) services in each server environment.
 */
enum class OfferDetailsEnvV2 {
    PROD, QA1, QA2, QA3, STAGING;

    /** The environment's publishing root; the handlers append their path ("/xapi/offers?..."). */
    val url: String
        get() = "${envBannerUrl(name)}/abs/${envPubPath(name)}"

    val subscriptionKey: String
        get() = envSubscriptionKey("OFFER_DETAILS_V2", name)
}
