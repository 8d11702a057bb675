/*
 * Wraps a click-action callback in a no-argument function that sends the
 * navigate-to-all-lists-detail action whenever it is invoked.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

private class ShoppingListAllListsDetailAltAction(private val clickAction: (ShoppingListClickAction) -> Unit) : () -> Unit {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToAllListsDetail)
    }
}
