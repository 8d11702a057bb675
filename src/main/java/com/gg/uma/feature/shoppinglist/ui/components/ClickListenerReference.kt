/*
 * Wraps a receiver object as a one-argument function that hands a ShoppingListClickAction to its
 * onClickListener, and carries the name and JVM signature a Kotlin function reference reports.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ShoppingListBiaDetailsFragment.onClickListener
private class ClickListenerReference (receiver: Any) : FunctionReferenceImpl(1, receiver, ShoppingListBiaDetailsFragment::class.java, "onClickListener", "onClickListener(Lcom/gg/uma/feature/shoppinglist/utils/ShoppingListClickAction;)V", 0), Function1<ShoppingListClickAction, Any?> {
    /**
     * The receiver given at construction must be a ShoppingListBiaDetailsFragment, or this cast
     * throws ClassCastException on the first call.
     */
    override fun invoke(p0: ShoppingListClickAction)
     = (this.receiver as ShoppingListBiaDetailsFragment).onClickListener(p0)
}
