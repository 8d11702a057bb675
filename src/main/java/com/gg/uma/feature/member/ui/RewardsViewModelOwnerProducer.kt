/*
 * Adapts a function returning a ViewModelStoreOwner into a callable object, calling it again on
 * every invoke.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.ViewModelStoreOwner

@Suppress("SyntheticAccessor")
class RewardsViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
