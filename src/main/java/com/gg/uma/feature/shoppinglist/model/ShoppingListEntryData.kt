/*
 * Holds one shopping list entry's fields; all are nullable except check, which defaults to 0.
 */
package com.gg.uma.feature.shoppinglist.model

data class ShoppingListEntryData(
    val name: String?,
    val imageUrl: String?,
    val quantity: String?,
    val itemType: String?,
    val shoppingItemId: String?,
    val check: Int = 0,
    val isItemOutOfStock: Boolean?
)
