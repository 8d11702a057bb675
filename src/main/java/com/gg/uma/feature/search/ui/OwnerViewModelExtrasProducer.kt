package com.gg.uma.feature.search.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] producer from a lazy [ViewModelStoreOwner] delegate.
 *
 * Uses the optional [extrasProducer] first; otherwise resolves the owner from
 * [ownerDelegate] and casts it to [HasDefaultViewModelProviderFactory] for default
 * creation extras, falling back to [CreationExtras.Empty].
 */
class OwnerViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * Order is explicit extras, then the owner's default extras, then CreationExtras.Empty for
     * owners without a default factory. The lazy owner is not touched while extrasProducer is
     * non-null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
