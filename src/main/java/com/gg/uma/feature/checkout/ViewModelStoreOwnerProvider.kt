/*
 * Calls the wrapped owner producer on each invocation, returning its owner without caching it.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer.invoke()
}
