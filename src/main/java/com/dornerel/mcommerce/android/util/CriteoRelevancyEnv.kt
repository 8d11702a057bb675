package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Criteo relevancy services in each server environment.
 */
enum class CriteoRelevancyEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/criteo")

    val subscriptionKeyForRelevancy: String
        get() = envSubscriptionKey("CRITEO_RELEVANCY", name)
}
