package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the referral services in each server environment.
 */
enum class ReferralEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val baseUrl: String
        get() = envServiceUrl(name, "xapi/referral")

    val subscriptionKey: String
        get() = envSubscriptionKey("REFERRAL", name)
}
