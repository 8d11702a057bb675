/*
 * Adapts the shared click callback to a no-argument handler that always sends
 * NavigateToCreateList, carrying no list or other data.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/** Click actions for the cards of [ShoppingListEntryPage]. */
internal class CreateListAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToCreateList)
    }
}
