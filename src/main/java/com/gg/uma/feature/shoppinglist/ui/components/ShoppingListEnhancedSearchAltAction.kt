/*
 * Adapts a click-action callback into a no-argument function that sends a newly built
 * enhanced-list-search navigation action on every call.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

private class ShoppingListEnhancedSearchAltAction(private val clickAction: (ShoppingListClickAction) -> Unit) :
    () -> Unit {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToEnhancedListSearch())
    }
}
