package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.Lambda

/**
 * Asks the fragment to navigate to the enhanced list search.
 */
class EnhancedSearchLambdaSecond(private val fragment: ShoppingListProductsFragment) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Same action as EnhancedSearchLambda; each call creates a fresh action instance.
     */
    override fun invoke() {
        fragment.onClickListener(ShoppingListClickAction.NavigateToEnhancedListSearch())
    }
}
