/*
 * Describes one line item whose prices, quantity and discounts are stored as nullable strings, so
 * numeric use needs parsing.
 */
package com.android.safeway.receipts.model

data class Item(
    var department: String?,
    val discount: String?,
    val discountTotal: String?,
    val id: String?,
    val lineItemType: String?,
    val name: String?,
    val quantity: String?,
    val reducedPrice: String?,
    val reducedPriceTotal: String?,
    val regularPrice: String?,
    val regularPriceTotal: String?,
    val weightItem: Boolean?
)
