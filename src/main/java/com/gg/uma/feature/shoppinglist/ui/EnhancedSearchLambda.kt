package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.Lambda

/**
 * Asks the fragment to navigate to the enhanced list search.
 */
class EnhancedSearchLambda(private val fragment: ShoppingListProductsFragment) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Builds a new NavigateToEnhancedListSearch with default arguments on every invocation.
     */
    override fun invoke() {
        fragment.onClickListener(ShoppingListClickAction.NavigateToEnhancedListSearch())
    }
}
