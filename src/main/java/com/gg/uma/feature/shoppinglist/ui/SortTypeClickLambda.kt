package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.Lambda

/**
 * Forwards a sort type click to the fragment.
 */
class SortTypeClickLambda(private val fragment: ShoppingListProductsFragment) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Takes no arguments, so callers only trigger the fixed OnSortTypeClicked action.
     */
    override fun invoke() {
        fragment.onClickListener(ShoppingListClickAction.OnSortTypeClicked)
    }
}
