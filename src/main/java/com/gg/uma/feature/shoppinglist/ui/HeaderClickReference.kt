/*
 * Binds a fragment as a one-argument function so the list header can send its
 * ShoppingListClickAction values straight to the fragment's onClickListener.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ShoppingListProductsFragment.onClickListener] for the list header.
 */
class HeaderClickReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ShoppingListProductsFragment::class.java, "onClickListener", "onClickListener(Lcom/gg/uma/feature/shoppinglist/utils/ShoppingListClickAction;)V", 0), Function1<ShoppingListClickAction, Any?> {
    /**
     * Casts the receiver back to the fragment; a receiver of any other type throws
     * ClassCastException when the header is clicked.
     */
    override fun invoke(p1: ShoppingListClickAction) {
        (this.receiver as ShoppingListProductsFragment).onClickListener(p1)
    }
}
