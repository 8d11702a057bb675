package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the SVSS services in each server environment.
 */
enum class SVSSEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/svss")

    val subscriptionKey: String
        get() = envSubscriptionKey("SVSS", name)

    /** The subscription key header that the SVSS calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)

    /** Imperva bot protection is on in production only. */
    fun enableImperva(): Boolean = this == PROD

    val domainKey: String
        get() = envSubscriptionKey("SVSS_IMPERVA_DOMAIN", name)
}
