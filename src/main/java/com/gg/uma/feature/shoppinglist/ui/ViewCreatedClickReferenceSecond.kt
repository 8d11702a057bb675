/*
 * Binds a fragment as a one-argument function that sends each ShoppingListClickAction to its
 * onClickListener, as a second handler set up when the view is created.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ShoppingListProductsFragment.onClickListener].
 */
class ViewCreatedClickReferenceSecond(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ShoppingListProductsFragment::class.java, "onClickListener", "onClickListener(Lcom/gg/uma/feature/shoppinglist/utils/ShoppingListClickAction;)V", 0), Function1<ShoppingListClickAction, Any?> {
    /**
     * Casts the receiver back to the fragment; any other receiver type throws when a click
     * arrives.
     */
    override fun invoke(p1: ShoppingListClickAction) {
        (this.receiver as ShoppingListProductsFragment).onClickListener(p1)
    }
}
