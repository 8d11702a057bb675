package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Criteo ads services in each server environment.
 */
enum class CriteoAdEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/criteo/ads")

    val subscriptionKey: String
        get() = envSubscriptionKey("CRITEO_AD", name)
}
