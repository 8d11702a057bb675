/*
 * Sets the entry fragment's shared static dwell-button flag to true, then sends a product-list
 * navigation action built with no arguments through the callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

private class ShoppingListProductListAltAction(private val clickAction: (ShoppingListClickAction) -> Unit) : () -> Unit{
    override fun invoke() {
        ShoppingListEntryFragment.isDwellButtonClicked = true
        clickAction(ShoppingListClickAction.NavigateToProductList())
    }
}
