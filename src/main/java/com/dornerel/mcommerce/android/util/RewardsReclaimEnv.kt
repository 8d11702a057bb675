package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the rewards reclaim services in each server environment.
 */
enum class RewardsReclaimEnv {
    PROD, QA1, QA2, QA3;

    val url: String
        get() = envServiceUrl(name, "xapi/rewardsreclaim")

    val subscriptionKey: String
        get() = envSubscriptionKey("REWARDS_RECLAIM", name)
}
