package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the food lot services in each server environment.
 */
enum class FoodLotEnv {
    PROD, QA1, QA2, PERF, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/foodlot")

    val subscriptionKey: String
        get() = envSubscriptionKey("FOOD_LOT", name)
}
