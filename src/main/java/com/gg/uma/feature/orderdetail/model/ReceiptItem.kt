/*
 * Holds one receipt line item, with prices, discount amounts and ids kept as strings and quantity
 * as a Double.
 */
package com.gg.uma.feature.orderdetail.model

/**
 * Every property is nullable and defaults to null, so any subset of fields can be given and the
 * rest stay null.
 */
data class ReceiptItem(
    val bpn: String? = null,
    val department: String? = null,
    val discount: String? = null,
    val discountId: String? = null,
    val discountTotal: String? = null,
    val discountTotals: List<DiscountTotalX>? = null,
    val discounts: List<Discount>? = null,
    val id: String? = null,
    val isFuel: Boolean? = null,
    val lineItemType: String? = null,
    val name: String? = null,
    val quantity: Double? = null,
    val reducedPrice: String? = null,
    val reducedPriceTotal: String? = null,
    val regularPrice: String? = null,
    val regularPriceTotal: String? = null,
    val weightItem: Boolean? = null
)
