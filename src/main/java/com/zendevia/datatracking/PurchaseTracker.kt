package com.zendevia.datatracking

/**
 * Records the host app's purchases, so that they are credited to the videos the user engaged with.
 */
interface PurchaseTracker {
    fun trackPurchase(
        orderId: String,
        value: Double?,
        currencyCode: String?,
        countryCode: String?,
        additionalInfo: Map<String, String>,
    )
}
