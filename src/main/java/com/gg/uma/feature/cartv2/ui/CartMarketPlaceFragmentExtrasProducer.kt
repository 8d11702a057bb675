/*
 * Supplies creation extras for a view model lookup: a caller-given producer wins, then the owner's
 * default extras when the owner offers them, otherwise empty extras.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CartMarketPlaceFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is resolved only when there is no producer or the producer returns null.
        return extrasProducer?.invoke()
            ?: ((ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras)
            ?: CreationExtras.Empty
    }
}
