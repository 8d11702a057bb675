/*
 * Adapts the action callback into a zero-argument handler for the sort control. Each call emits
 * the same sort-type action, which carries no parameters.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/**
 * Sort type click: emits
 * [ShoppingListClickAction.OnSortTypeClicked].
 */
internal class SortTypeClickLambda(
    private val onClickListener: (ShoppingListClickAction) -> Unit
) : () -> Unit {
    override fun invoke() = onClickListener(ShoppingListClickAction.OnSortTypeClicked)
}
