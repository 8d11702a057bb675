/*
 * Passes each ShoppingListClickAction straight to the fragment's onClickListener, so that handler
 * can be supplied as a plain function value.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class ShoppingListMyDealsClickForwarder(
    private val fragment: ShoppingListMyDealsFragment,
) : (ShoppingListClickAction) -> Unit {
    override fun invoke(action: ShoppingListClickAction) {
        fragment.onClickListener(action)
    }
}
