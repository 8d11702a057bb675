package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/**
 * Add items click: emits
 * [ShoppingListClickAction.NavigateToEnhancedListSearch] with its
 * default arguments.
 */
internal class EnhancedListSearchClickLambda(
    private val onClickListener: (ShoppingListClickAction) -> Unit
) : () -> Unit {
    /**
     * Builds a new NavigateToEnhancedListSearch on each call and passes no arguments, so its
     * defaults always apply.
     */
    override fun invoke() = onClickListener(
        ShoppingListClickAction.NavigateToEnhancedListSearch()
    )
}
