/*
 * Forwards to the given producer and calls it again on each invoke, so the owner is never cached
 * here.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
