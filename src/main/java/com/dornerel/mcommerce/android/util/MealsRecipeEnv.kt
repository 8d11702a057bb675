package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the meals and recipe services in each server environment.
 */
enum class MealsRecipeEnv {
    PROD, QA1, QA2, QA3;

    val url: String
        get() = envServiceUrl(name, "xapi/meals")

    val subscriptionKey: String
        get() = envSubscriptionKey("MEALS_RECIPE", name)
}
