/*
 * Turns a click-action callback into a no-argument handler that sends the global-search navigation
 * action on each call.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class NavigateToGlobalSearchClick(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToGlobalSearch)
    }
}
