package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the product rating and review services in each server environment.
 */
enum class ProductRatingEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val url: String
        get() = envServiceUrl(name, "xapi/ratingsreviews")

    val subscriptionKey: String
        get() = envSubscriptionKey("PRODUCT_RATING", name)
}
