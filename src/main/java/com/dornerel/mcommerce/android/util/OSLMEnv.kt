package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the OSLM services in each server environment.
 */
enum class OSLMEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/oslm")

    val subscriptionKey: String
        get() = envSubscriptionKey("OSLM", name)

    /** The subscription key header that the OSLM calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)

    /** Imperva bot protection is on in production only. */
    fun enableImperva(): Boolean = this == PROD

    val domainKey: String
        get() = envSubscriptionKey("OSLM_IMPERVA_DOMAIN", name)
}
