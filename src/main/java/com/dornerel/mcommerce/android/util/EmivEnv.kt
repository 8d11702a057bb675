package com.dornerel.mcommerce.android.util

/**
 * Subscription keys of the EMIV (customer segments) service in each server environment.
 */
enum class EmivEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val subscriptionKey: String
        get() = envSubscriptionKey("EMIV", name)
}
