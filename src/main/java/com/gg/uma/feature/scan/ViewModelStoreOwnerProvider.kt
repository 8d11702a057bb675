package com.gg.uma.feature.scan

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for ViewModelStoreOwner as a function.
 */
internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer again on every invoke, with no caching.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
