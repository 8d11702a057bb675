package com.obdaria.listservices.model.shopping_list

/**
 * shoppingList and its entries may be null; errors and deletedItems are always required.
 */
data class MyListShoppingListResponse(
    val ack: Int,
    val errors: ShoppingListError,
    val shoppingList: List<ShoppingListItem?>?,
    val deletedItems: List<String>
)
