/*
 * Supplies the creation extras for a view model request. It uses the given producer's extras when
 * that producer exists and returns non-null. Otherwise it falls back to the owner's defaults.
 */
package com.dornerel.mcommerce.android.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class SearchOldViewModelsExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        // The owner is only resolved when no extras were supplied
        val owner = ownerDelegate.value
        return when {
            // An owner without a default factory yields CreationExtras.Empty.
            owner !is HasDefaultViewModelProviderFactory -> CreationExtras.Empty
            else -> owner.defaultViewModelCreationExtras
        }
    }
}
