/*
 * Supplies CreationExtras for a lazily created view model, trying three sources in order: the
 * caller's producer if given, then the owner's default extras when it has a default factory, then
 * CreationExtras.Empty. Reading ownerDelegate.value resolves the owner on first use.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate:
    Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
    }
}
