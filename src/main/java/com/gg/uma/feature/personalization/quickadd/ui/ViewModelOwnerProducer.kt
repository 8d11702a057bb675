/*
 * Casts the untyped producer's result to a ViewModelStoreOwner on each call; any other result type
 * throws ClassCastException.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
