/*
 * Identifies the shopping list screens; ShoppingListUtils resets its screen to launch to the
 * landing screen and only updates the active list on the products details screen.
 */
package com.gg.uma.feature.shoppinglist.utils

enum class ShoppingListScreens {
    SHOPPING_LIST_LANDING_SCREEN,
    SHOPPING_LIST_PRODUCTS_DETAILS_SCREEN,
    SHOPPING_LIST_CLIPPED_DEALS_SCREEN,
    SHOPPING_LIST_BIA_SCREEN,
    SHOPPING_LIST_SEARCH_CONTAINER_SCREEN,
    SHOPPING_LIST_VIEW_SIMILAR_SCREEN,
    SHOPPING_LIST_FFT_SWAP_SCREEN,
    SHOPPING_LIST_FFT_EDIT_SCREEN,
    SHOPPING_LIST_CHANGE_LIST_SCREEN
}
