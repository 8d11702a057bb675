package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelStoreOwner

/** Unwraps a `() -> ViewModelStoreOwner` producer to the owner instance. */
private class OwnerFromProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Invokes the producer on each call and does not cache its result.
        return ownerProducer.invoke()
    }

}
