/*
 * Turns a no-argument click into the NavigateToMealsPlan action and hands it to the supplied click
 * callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class MealsPlanAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        clickAction(ShoppingListClickAction.NavigateToMealsPlan)
    }
}
