/*
 * Returns the view model store of a lazily resolved owner; the first invoke resolves the owner and
 * later calls reuse it.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@Suppress("SyntheticAccessor")
class RewardsViewModelStoreProducer(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
