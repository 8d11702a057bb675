/*
 * Binds a ShoppingListMyDealsFragment as a Function1 that sends each ShoppingListClickAction it
 * receives to the fragment's onClickListener.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * FunctionReferenceImpl records one parameter, the bound fragment, and onClickListener's name and
 * JVM signature.
 */
private class ShoppingListClickListenerReference(receiver: ShoppingListMyDealsFragment) :
    FunctionReferenceImpl(
        1,
        receiver,
        ShoppingListMyDealsFragment::class.java,
        "onClickListener",
        "onClickListener(Lcom/gg/uma/feature/shoppinglist/utils/ShoppingListClickAction;)V",
        0
    ), Function1<ShoppingListClickAction, Any?> {
    /**
     * The receiver is always the fragment given at construction.
     */
    override fun invoke(p1: ShoppingListClickAction) {
        (this.receiver as ShoppingListMyDealsFragment).onClickListener(p1)
    }
}
