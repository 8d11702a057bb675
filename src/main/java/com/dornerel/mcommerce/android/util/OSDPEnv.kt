package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the OSDP services in each server environment.
 */
enum class OSDPEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/osdp")

    val subscriptionKey: String
        get() = envSubscriptionKey("OSDP", name)
}
