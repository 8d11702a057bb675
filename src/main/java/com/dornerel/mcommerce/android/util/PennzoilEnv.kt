package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the Pennzoil (fuel rewards) services in each server environment.
 */
enum class PennzoilEnv {
    PROD, QA1, QA2;

    val url: String
        get() = envServiceUrl(name, "xapi/pennzoil")

    val subscriptionKey: String
        get() = envSubscriptionKey("PENNZOIL", name)
}
