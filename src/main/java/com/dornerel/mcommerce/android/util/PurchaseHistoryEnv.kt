package com.dornerel.mcommerce.android.util

/**
 * Hosts and keys of the in-store purchase history services in each server environment.
 */
enum class PurchaseHistoryEnv {
    PROD, QA1, QA2, QA3, STAGING;

    val baseUrl: String
        get() = envServiceUrl(name, "xapi/purchasehistory")

    val subscriptionKey: String
        get() = envSubscriptionKey("PURCHASE_HISTORY", name)

    /** Endpoint of the in-store purchases, under baseUrl. */
    val purchaseEndPoint: String
        get() = "/purchases"

    /** Endpoint of the timestamp of the latest receipt, under baseUrl. */
    fun getReceiptsTimestampEndPoint(): String = "/receipts/latest-timestamp"
}
