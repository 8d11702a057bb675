package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/**
 * Unlike its siblings this is a Function1, so callers must pass an action.
 */
internal class QuickListAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function1<ShoppingListClickAction, Unit> {
    // The received action is ignored; always navigates to the quick list.
    override fun invoke(action: ShoppingListClickAction) {
        clickAction(ShoppingListClickAction.NavigateToQuickList)
    }
}
