/*
 * Describes one subscribed product: quantity as a string, frequency, fulfillment date and status
 * flags.
 */
package com.gg.uma.feature.subscriptions.model

data class SubscribedItem(
    val frequency: Frequency,
    val fulfillmentDate: String,
    val productId: String,
    val quantity: String,
    val replenishItem: Boolean,
    val subscriptionActive: Boolean
)
