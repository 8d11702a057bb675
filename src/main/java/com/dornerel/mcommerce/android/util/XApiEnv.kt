package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the XAPI services in each server environment.
 */
enum class XApiEnv {
    PROD, QA1, QA2, PERF, STAGING;

    /** The environment's publishing root; each handler appends its "/xapi/..." path. */
    val url: String
        get() = "${envBannerUrl(name)}/abs/${envPubPath(name)}"

    val subscriptionKey: String
        get() = envSubscriptionKey("XAPI", name)

    /** The subscription key header that the XAPI calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)

    /** No request body is configured for the XAPI calls. */
    val data: android.os.Parcelable?
        get() = null
}
