package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the XAPI services in each server environment.
 */
enum class XApiEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi")

    val subscriptionKey: String
        get() = envSubscriptionKey("XAPI", name)

    /** The subscription key header that the XAPI calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)

    /** No request body is configured for the XAPI calls. */
    val data: android.os.Parcelable?
        get() = null
}
