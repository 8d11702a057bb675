package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the OSS services in each server environment.
 */
enum class OSSEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/oss")

    val subscriptionKey: String
        get() = envSubscriptionKey("OSS", name)
}
