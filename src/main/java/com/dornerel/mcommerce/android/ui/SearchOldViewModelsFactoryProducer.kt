/*
 * Picks the view model factory for the lazily resolved owner. It uses the owner's default factory
 * when it has one. Otherwise it uses the fragment's own default factory.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class SearchOldViewModelsFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner the first time this runs.
        val owner = ownerDelegate.value
        val factory = when {
            owner is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelProviderFactory
            else -> thisViewModels.defaultViewModelProviderFactory
        }
        return factory
    }
}
