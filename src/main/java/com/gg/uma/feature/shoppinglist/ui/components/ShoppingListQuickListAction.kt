/*
 * Adapts a click-action callback into a one-argument handler that ignores the action it receives
 * and always forwards the navigate-to-quick-list action instead.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

private class ShoppingListQuickListAction(private val clickAction: (ShoppingListClickAction) -> Unit) :
    (ShoppingListClickAction) -> Unit {
    override fun invoke(it: ShoppingListClickAction) {
        clickAction(ShoppingListClickAction.NavigateToQuickList)
    }
}
