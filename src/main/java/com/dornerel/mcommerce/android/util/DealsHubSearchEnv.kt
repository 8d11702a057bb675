package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the deals hub search services in each server environment.
 */
enum class DealsHubSearchEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val baseUrl: String
        get() = envServiceUrl(name, "xapi/dealshub")

    val subscriptionKey: String
        get() = envSubscriptionKey("DEALS_HUB_SEARCH", name)
}
