/*
 * Supplies a ViewModel store taken from an owner that is resolved lazily.
 */
package com.gg.uma.feature.search.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [androidx.lifecycle.ViewModelStore] producer from a lazy [ViewModelStoreOwner] delegate.
 */
class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    /**
     * Reading value resolves the owner on the first call, and later calls reuse that owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
