/*
 * Forwards every click action it receives unchanged to the fragment's onClickListener for
 * handling.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

class OnViewCreatedClickRef1(
    private val fragment: AllListDetailsFragment
) {
    operator fun invoke(action: ShoppingListClickAction) {
        fragment.onClickListener(action)
    }
}
