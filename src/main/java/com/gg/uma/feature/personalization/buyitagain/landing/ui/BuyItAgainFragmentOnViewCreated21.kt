/*
 * Forwards every shopping-list click action unchanged to the fragment's onClickListener.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction

private class BuyItAgainFragmentOnViewCreated21(private val fragment: BuyItAgainFragment) : (ShoppingListClickAction) -> Unit {
    override fun invoke(action: ShoppingListClickAction) {
        fragment.onClickListener(action)
    }
}
