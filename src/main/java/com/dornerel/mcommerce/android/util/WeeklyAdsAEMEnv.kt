package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the weekly ads content services in each server environment.
 */
enum class WeeklyAdsAEMEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val subscriptionKey: String
        get() = envSubscriptionKey("WEEKLY_ADS_AEM", name)

    fun getHost(): String = envWwwHost(name)

    val xapiBaseUrl: String
        get() = envServiceUrl(name, "xapi")
}
