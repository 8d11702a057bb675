package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the program search services in each server environment.
 */
enum class ProgramSearchEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val baseUrl: String
        get() = envServiceUrl(name, "xapi/programsearch")

    val bannerUrl: String
        get() = envBannerUrl(name)

    val subscriptionKey: String
        get() = envSubscriptionKey("PROGRAM_SEARCH", name)
}
