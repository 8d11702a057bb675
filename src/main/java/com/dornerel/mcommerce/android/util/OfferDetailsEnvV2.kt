package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the offer details (v2) services in each server environment.
 */
enum class OfferDetailsEnvV2 {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/offers")

    val subscriptionKey: String
        get() = envSubscriptionKey("OFFER_DETAILS_V2", name)
}
