/*
 * Sends a fresh NavigateToEnhancedListSearch action to the fragment's onClickListener, which opens
 * enhanced list search.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

class NavigateToSearchLambda2(
    private val fragment: AllListDetailsFragment
) {
    operator fun invoke() {
        fragment.onClickListener(ShoppingListClickAction.NavigateToEnhancedListSearch())
    }
}
