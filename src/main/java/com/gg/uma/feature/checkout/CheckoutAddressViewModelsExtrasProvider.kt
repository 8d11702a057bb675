/*
 * Produces the CreationExtras for a view-model lookup. It uses the optional producer's extras when
 * they are non-null, otherwise the owner's default extras, and otherwise CreationExtras.Empty.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CheckoutAddressViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Explicit extras win; otherwise fall back to the owner's defaults.
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // The lazy owner is only read when no explicit extras exist.
        val owner = ownerDelegate.value
        val hasDefaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        val defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
        // An owner that does not implement HasDefaultViewModelProviderFactory yields Empty here,
        // never null.
        return defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
