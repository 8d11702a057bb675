/*
 * Models the response that carries a customer's subscribed items and the frequency options on
 * offer; every field is nullable and defaults to null.
 */
package com.gg.uma.feature.subscriptionsall.model

data class SnSAllSubscriptionsRes(
    val banner: String? = null,
    val customerUUID: String? = null,
    val fulfillment: Fulfillment? = null,
    val isNewSnSUser: Boolean? = null,
    val itemsSubscribed: List<ItemsSubscribed>? = null,
    val snsFrequencies: List<SnsFrequency>? = null,
    val storeId: String? = null
)
