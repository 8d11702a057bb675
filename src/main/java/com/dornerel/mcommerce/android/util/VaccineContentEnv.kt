package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the vaccine content services in each server environment.
 */
enum class VaccineContentEnv {
    PROD, QA1, QA2, PERF, STAGING;

    /** The banner's site root, to which the pharmacy appends its pages ("health/...") and resolves its services. */
    val url: String
        get() = "${envBannerUrl(name)}/"

    val subscriptionKey: String
        get() = envSubscriptionKey("VACCINE_CONTENT", name)

    /** The subscription key header that the vaccine content calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)
}
