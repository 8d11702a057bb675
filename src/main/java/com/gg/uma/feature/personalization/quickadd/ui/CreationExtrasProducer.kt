/*
 * Supplies CreationExtras for view model creation. Extras from the optional producer take
 * priority, then the owner's default extras, then CreationExtras.Empty.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

private class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Handle custom CreationExtras first
        val customCreationExtras = extrasProducer?.invoke()
        if (customCreationExtras != null) {
            return customCreationExtras
        }

        // Handle default CreationExtras if custom ones are not provided
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
