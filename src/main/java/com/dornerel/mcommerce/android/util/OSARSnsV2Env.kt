package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the schedule and save (v2) services in each server environment.
 */
enum class OSARSnsV2Env {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/osar/v2")

    val subscriptionKey: String
        get() = envSubscriptionKey("OSAR_SNS_V2", name)
}
