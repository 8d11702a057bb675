package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner (`{ ownerDelegate.value.viewModelStore }`).
 */
private class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner on first use, and later calls reuse that same instance.
        return ownerDelegate.value.viewModelStore
    }

}
