package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the vaccine content services in each server environment.
 */
enum class VaccineContentEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "vaccines/content")

    val subscriptionKey: String
        get() = envSubscriptionKey("VACCINE_CONTENT", name)

    /** The subscription key header that the vaccine content calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)
}
