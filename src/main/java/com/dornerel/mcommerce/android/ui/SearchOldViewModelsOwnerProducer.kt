/*
 * Turns the result of an untyped producer into a ViewModelStoreOwner.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.ViewModelStoreOwner

class SearchOldViewModelsOwnerProducer(private val ownerProducer: Function0<Any>) :
    Function0<ViewModelStoreOwner> {
    /**
     * The cast throws ClassCastException when the produced object is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke() as ViewModelStoreOwner
}
