/*
 * Binds a fragment as a one-argument function that passes each ShoppingListClickAction to its
 * onClickListener, for use as a footer click handler.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import kotlin.jvm.internal.FunctionReferenceImpl

class FooterClickReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, ShoppingListProductsFragment::class.java, "onClickListener", "onClickListener(Lcom/gg/uma/feature/shoppinglist/utils/ShoppingListClickAction;)V", 0), Function1<ShoppingListClickAction, Any?> {
    /**
     * The receiver must be the fragment, or this cast throws at click time.
     */
    override fun invoke(p1: ShoppingListClickAction) {
        (this.receiver as ShoppingListProductsFragment).onClickListener(p1)
    }
}
