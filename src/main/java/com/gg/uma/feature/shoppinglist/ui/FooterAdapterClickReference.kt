/*
 * Wraps a ShoppingListMyDealsFragment as a one-argument function, so code that takes a Function1
 * can pass each ShoppingListClickAction to that fragment's onClickListener.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The super arguments give arity 1, the bound receiver, and the target method's owner, name and
 * JVM signature.
 */
private class FooterAdapterClickReference(receiver: ShoppingListMyDealsFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        ShoppingListMyDealsFragment::class.java,
        "onClickListener",
        "onClickListener(Lcom/gg/uma/feature/shoppinglist/utils/ShoppingListClickAction;)V",
        0
    ), Function1<ShoppingListClickAction, Any?> {
    /**
     * The cast holds because the constructor binds a ShoppingListMyDealsFragment.
     */
    override fun invoke(p1: ShoppingListClickAction) {
        (this.receiver as ShoppingListMyDealsFragment).onClickListener(p1)
    }
}
