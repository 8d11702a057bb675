/*
 * Alternate weekly ad handler that sends the same NavigateToWeeklyAd action as WeeklyAdAction to
 * the click callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class WeeklyAdAlternateAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToWeeklyAd)
    }
}
