/*
 * Each entry is one server environment. Every key and URL is looked up by passing the entry's name
 * to envSubscriptionKey or envServiceUrl, so the values are worked out on each call and never
 * stored here.
 */
package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the catalog services in each server environment.
 */
enum class CatalogEnv {
    /**
     * The entry's name is the lookup key, so renaming an entry changes which keys and URLs it
     * resolves to.
     */
    PROD, QA1, QA2, QA3, STAGING;

    fun getSubscriptionKey(): String =
        envSubscriptionKey("CATALOG", name)

    fun getDealsSubscriptionKey(): String =
        envSubscriptionKey("CATALOG_DEALS", name)

    fun getProductDetailSubscriptionKey(): String =
        envSubscriptionKey("PRODUCT_DETAIL", name)

    /**
     * Some values are properties and others are get...() functions; both compute the value on
     * every read.
     */
    val productDetailsV2SubscriptionKey: String
        get() = envSubscriptionKey("PRODUCT_DETAILS_V2", name)

    val occoSubscriptionKey: String
        get() = envSubscriptionKey("OCCO", name)

    fun getCatalogUrl(): String =
        envServiceUrl(name, "xapi/catalog")

    fun getProductUrl(): String =
        envServiceUrl(name, "xapi/product")

    fun getCatalogDealsUrl(): String =
        envServiceUrl(name, "xapi/catalog/deals")

    fun getNewCatalogUrl(): String =
        envServiceUrl(name, "xapi/catalog/v2")

    fun getProductDetailsUrl(): String =
        envServiceUrl(name, "xapi/product/details")

    /** The product details service at its newer end point, and its second version. */
    fun getProductDetailsUrlNewEndPoint(): String =
        envServiceUrl(name, "xapi/product/details/v1")

    fun getProductDetailsUrlV2NewEndPoint(): String =
        envServiceUrl(name, "xapi/product/details/v2")
}
