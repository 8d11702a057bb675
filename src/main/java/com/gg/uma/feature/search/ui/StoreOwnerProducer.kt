/*
 * Delegates to the given owner producer, calling it anew on each invoke.
 */
package com.gg.uma.feature.search.ui

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
