package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the D365 services in each server environment.
 */
enum class D365Env {
    PROD, QA, DEV;

    val url: String
        get() = envServiceUrl(name, "d365")

    val subscriptionKey: String
        get() = envSubscriptionKey("D365", name)

    /** The subscription key header that the D365 calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)
}
