/*
 * Each invocation sends the NavigateToWeeklyAd action to the supplied click callback; it holds no
 * state.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class WeeklyAdAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToWeeklyAd)
    }
}
