/*
 * Sends each ShoppingListClickAction to the same fragment onClickListener as the primary
 * forwarder, exposed as a function value.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

internal class ShoppingListMyDealsSecondaryClickForwarder(
    private val fragment: ShoppingListMyDealsFragment,
) : (ShoppingListClickAction) -> Unit {
    override fun invoke(action: ShoppingListClickAction) {
        fragment.onClickListener(action)
    }
}
