/*
 * Wraps an owner producer as a Function0 and calls the producer again on each invoke, without
 * caching.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelStoreOwner

class CheckoutAddressViewModelsOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
