/*
 * Supplies the ViewModel factory for a fragment's view models, resolving the lazy owner only when
 * invoked and preferring its default factory over the fragment's own.
 */
package com.gg.uma.feature.member.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactoryProvider(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // A null factory from the owner also falls back to the fragment's default.
            owner.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
