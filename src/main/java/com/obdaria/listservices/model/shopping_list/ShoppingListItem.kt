/*
 * Models one shopping-list entry as a data record where only itemType and shoppingItemId must be
 * supplied. Every other property is nullable and defaults to null, or to false for the four
 * Boolean flags, and dates are held as plain strings.
 */
package com.obdaria.listservices.model.shopping_list

/**
 * Generated equals, hashCode and copy cover every constructor property, including the four
 * reassignable offer fields, so changing one alters the item's hash. Boolean flags can still be
 * explicitly null.
 */
data class ShoppingListItem(
    val checked: Boolean? = false,
    val updateDate: String? = null,
    val endDate: String? = null,
    val updateBy: String? = null,
    val itemType: String,
    val textItem: String? = null,
    val title: String? = null,
    val description: String? = null,
    val quantityDesc: String? = null,
    val addedDate: String? = null,
    val detail: Detail? = null,
    val shoppingItemId: String,
    val offerId: String? = null,
    val categoryName: String? = null,
    val upcId: String? = null,
    val relatedOffers: List<RelatedOffers>? = null,
    val priceValue: String? = null,
    val displayOrder: Int? = null,
    val storeId: String? = null,
    val created: Boolean? = false,
    val deleted: Boolean? = false,
    val updated: Boolean? = false,
    var offerProgramType: String? = null,
    var continuity: Continuity?= null,
    var offerProtoType: String? = null,
    var programSubType: String? = null
)
