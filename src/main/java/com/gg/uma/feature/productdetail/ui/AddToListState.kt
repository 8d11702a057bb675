/*
 * UI flags for a product's add-to-list icon and request status.
 */
package com.gg.uma.feature.productdetail.ui

data class AddToListState(
    val addedToList: Boolean = false,
    val addToListApiInProgress: Boolean = false,
    val isFromShoppingList: Boolean = false
)
