package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

/**
 * Forwards footer click actions unchanged to the fragment's shared click handler.
 */
class FooterClickRef(
    private val fragment: AllListDetailsFragment
) {
    operator fun invoke(p0: ShoppingListClickAction) {
        fragment.onClickListener(p0)
    }
}
