/*
 * Delegates each call to the wrapped producer and returns whichever ViewModelStoreOwner it yields.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.ViewModelStoreOwner

class CartMarketPlaceFragmentViewModelsOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
