/*
 * Forwards each footer click action unchanged to the fragment's onClickListener, which handles it.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

class FooterClickRef(
    private val fragment: AllListDetailsFragment
) {
    operator fun invoke(action: ShoppingListClickAction) {
        fragment.onClickListener(action)
    }
}
