package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the OSAR (subscription) services in each server environment.
 */
enum class OSAREnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/osar")

    val subscriptionKey: String
        get() = envSubscriptionKey("OSAR", name)

    val preferenceSubscriptionKey: String
        get() = envSubscriptionKey("OSAR_PREFERENCE", name)
}
