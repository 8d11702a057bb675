package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the store locator services in each server environment.
 */
enum class SLocEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val baseUrl: String
        get() = envServiceUrl(name, "xapi/storelocator/")

    val subscriptionKey: String
        get() = envSubscriptionKey("SLOC", name)

    /** The subscription key header that the store locator calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)
}
