/*
 * Supplies CreationExtras for a ViewModel scoped to a lazily resolved owner, falling back in
 * order: a non-null producer result, the owner's default extras, then CreationExtras.Empty.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class OwnerViewModelExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val producedExtras = extrasProducer.invoke()
            if (producedExtras != null) {
                return producedExtras
            }
        }
        // The owner is resolved only after the producer yields nothing.
        val owner = ownerDelegate.value
        var extras: CreationExtras? = null
        if (owner is HasDefaultViewModelProviderFactory) {
            extras = owner.defaultViewModelCreationExtras
        }
        // E.g. no producer and a plain ViewModelStoreOwner give Empty.
        if (extras == null) {
            extras = CreationExtras.Empty
        }
        return extras
    }

}
