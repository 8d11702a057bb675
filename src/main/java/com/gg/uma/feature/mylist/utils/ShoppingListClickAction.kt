/*
 * Closed set of stateless click actions for the shopping list, each naming one navigation
 * destination.
 */
package com.gg.uma.feature.mylist.utils

sealed class ShoppingListClickAction {
    object NavigateToBuyItAgain : ShoppingListClickAction()
    object NavigateToQuickList : ShoppingListClickAction()
    object NavigateToProductList : ShoppingListClickAction()
    object NavigateToGlobalSearch : ShoppingListClickAction()

}
