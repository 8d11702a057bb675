/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving that owner only when the
 * function is invoked.
 */
package com.gg.uma.feature.scan

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provider for ViewModelStore from delegated ViewModelStoreOwner.
 */
internal class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
