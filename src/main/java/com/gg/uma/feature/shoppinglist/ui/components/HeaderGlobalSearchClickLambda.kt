/*
 * Adapts the screen's action callback into a zero-argument click handler. Each call forwards the
 * same global-search action and keeps no state between calls.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/**
 * Header global-search icon click: emits [ShoppingListClickAction.NavigateToGlobalSearch].
 */
internal class HeaderGlobalSearchClickLambda(
    private val clickAction: (ShoppingListClickAction) -> Unit
) : () -> Unit {
    override fun invoke() = clickAction(ShoppingListClickAction.NavigateToGlobalSearch)
}
