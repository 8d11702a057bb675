/*
 * Forwards each header click action unchanged to the fragment's onClickListener for handling.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

class HeaderClickRef(
    private val fragment: AllListDetailsFragment
) {
    operator fun invoke(action: ShoppingListClickAction) {
        fragment.onClickListener(action)
    }
}
