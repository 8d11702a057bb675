package com.gg.uma.feature.cartv2.model

/**
 * Body of the request that adds items to an order being edited: the order and the items with
 * their quantities.
 */
data class AddItemsRequestData(
    val orderId: String,
    val items: List<ItemRequest>
)
