package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the ask anything AI search services in each server environment.
 */
enum class AskAnythingAISearchEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val baseUrl: String
        get() = envServiceUrl(name, "xapi/askanything")

    val searchSubsKey: String
        get() = envSubscriptionKey("ASK_ANYTHING_SEARCH", name)
}
