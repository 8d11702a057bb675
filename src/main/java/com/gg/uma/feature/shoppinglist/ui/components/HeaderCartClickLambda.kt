/*
 * Adapts the screen's single action callback into a zero-argument click handler that sends the
 * same cart action each time.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/**
 * Header cart-icon click: emits [ShoppingListClickAction.NavigateToCart].
 */
internal class HeaderCartClickLambda(
    private val clickAction: (ShoppingListClickAction) -> Unit
) : () -> Unit {
    override fun invoke() = clickAction(ShoppingListClickAction.NavigateToCart)
}
