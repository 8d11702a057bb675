package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the catalog services in each server environment.
 */
enum class CatalogEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val subscriptionKey: String
        get() = envSubscriptionKey("CATALOG", name)

    val dealsSubscriptionKey: String
        get() = envSubscriptionKey("CATALOG_DEALS", name)

    val productDetailSubscriptionKey: String
        get() = envSubscriptionKey("PRODUCT_DETAIL", name)

    val productDetailsV2SubscriptionKey: String
        get() = envSubscriptionKey("PRODUCT_DETAILS_V2", name)

    val occoSubscriptionKey: String
        get() = envSubscriptionKey("OCCO", name)

    val catalogUrl: String
        get() = envServiceUrl(name, "xapi/catalog")

    val productUrl: String
        get() = envServiceUrl(name, "xapi/product")

    val catalogDealsUrl: String
        get() = envServiceUrl(name, "xapi/catalog/deals")

    val newCatalogUrl: String
        get() = envServiceUrl(name, "xapi/catalog/v2")
}
