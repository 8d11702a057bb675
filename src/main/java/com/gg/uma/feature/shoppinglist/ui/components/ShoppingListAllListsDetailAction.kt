/*
 * Wraps a click-action callback in a no-argument function that sends the
 * navigate-to-all-lists-detail action each time it is called.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

private class ShoppingListAllListsDetailAction(private val clickAction: (ShoppingListClickAction) -> Unit) : () -> Unit {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToAllListsDetail)
    }
}
