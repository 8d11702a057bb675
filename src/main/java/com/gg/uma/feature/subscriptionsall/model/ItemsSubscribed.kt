/*
 * Holds one subscribed product's frequency, active flag, next date, identifiers and Float
 * quantity, all nullable.
 */
package com.gg.uma.feature.subscriptionsall.model

data class ItemsSubscribed(
    val frequency: Frequency? = null,
    val isActiveSubscription: Boolean? = null,
    val nextFulfillmentDate: String? = null,
    val productBpn: String? = null,
    val productUpc: String? = null,
    val quantity: Float? = null
)
