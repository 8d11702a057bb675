/*
 * Turns a no-argument click into the NavigateToBuyItAgain action and passes it to the supplied
 * click callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class BuyItAgainAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToBuyItAgain)
    }
}
