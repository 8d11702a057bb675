/*
 * Chooses the factory used to create view models. The owner's default factory is used when the
 * owner provides one; otherwise the given fragment's default factory is used. The lazy owner is
 * resolved at invocation.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelFactoryProducer(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Check if the owner supports default ViewModelProviderFactory
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            // If not, fall back to Fragment's default factory
            else -> thisViewModels.defaultViewModelProviderFactory
        }
    }
}
