/*
 * Casts whatever the producer returns to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override operator fun invoke() = (ownerProducer() as ViewModelStoreOwner)
}
