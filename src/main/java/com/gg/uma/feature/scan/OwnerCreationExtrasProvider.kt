/*
 * Produces ViewModel creation extras as a function: a caller-supplied producer takes priority,
 * otherwise extras come from the lazily resolved owner.
 */
package com.gg.uma.feature.scan

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provider for viewModel creation extras from delegated owner.
 */
internal class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer, or one returning null, falls through to the owner, which is resolved
        // only in that case.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return owner.let {
            if (it is HasDefaultViewModelProviderFactory) {
                it.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
