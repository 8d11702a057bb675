/*
 * Adapts a click-action callback into a no-argument function that builds a fresh
 * enhanced-list-search navigation action on each call.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

private class ShoppingListEnhancedSearchAction(private val clickAction: (ShoppingListClickAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToEnhancedListSearch())
    }
}
