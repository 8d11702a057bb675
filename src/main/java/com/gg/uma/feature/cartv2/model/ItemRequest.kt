/*
 * Pairs an item id with a quantity that can be changed after construction.
 */
package com.gg.uma.feature.cartv2.model

data class ItemRequest(
    val itemId: String,
    var quantity: Int
)
