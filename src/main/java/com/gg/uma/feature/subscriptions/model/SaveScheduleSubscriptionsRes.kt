/*
 * Holds a customer's store, fulfillment type and list of subscribed items.
 */
package com.gg.uma.feature.subscriptions.model

data class SaveScheduleSubscriptionsRes(
    val customerId: String,
    val fulfillmentType: String,
    val storeId: String,
    val subscribedItems: List<SubscribedItem>
)
