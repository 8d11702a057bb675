package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the OSCC services in each server environment.
 */
enum class OSCCEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/oscc")

    val subscriptionKey: String
        get() = envSubscriptionKey("OSCC", name)

    /** The subscription key header that the OSCC calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)

    /** Imperva bot protection is on in production only. */
    fun enableImperva(): Boolean = this == PROD

    val domainKey: String
        get() = envSubscriptionKey("OSCC_IMPERVA_DOMAIN", name)
}
