package com.dornerel.andztp.model

/**
 * Item class
 * @constructor Creates an instance of [Item]
 * @param department
 * @param discount
 * @param discountTotal
 * @param id
 * @param lineItemType
 * @param name
 * @param quantity
 * @param reducedPrice
 * @param reducedPriceTotal
 * @param regularPrice
 * @param regularPriceTotal
 * @param weightItem
 * @todo {This class will be used for storing products or service items}
 */
data class Item (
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
