package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the rewards scorecard services in each server environment.
 */
enum class RewardsScorecardEnv {
    PROD, QA1, QA2, QA3;

    val url: String
        get() = envServiceUrl(name, "rewards")

    val subscriptionKey: String
        get() = envSubscriptionKey("REWARDS_SCORECARD", name)

    /** The subscription key header that the rewards scorecard calls send. */
    val headers: List<Pair<String, String>>
        get() = mutableListOf(APIM_SUBSCRIPTION_KEY to subscriptionKey)
}
