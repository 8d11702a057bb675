/*
 * Response to an add-subscription call, carrying customer, store, fulfillment, preference and
 * subscribed-item data; every field is nullable and defaults to null.
 */
package com.gg.uma.feature.subscriptions.model

data class CreateSnsAddSubscriptionResponse (
    val customerUUID : String? = null,
    val storeID: String? = null,
    val banner: String? = null,
    val isNewSnSUser: Boolean? = null,
    val fulfillment: FulfillmentRes? = null,
    val preferences: PreferencesRes? = null,
    val itemsSubscribed: List<ItemsSubscribedRes>? = null
)
