/*
 * Chooses the view model factory. It takes the lazily resolved owner's default factory when the
 * owner provides one, and the fragment's own default factory otherwise.
 */
package com.gg.uma.feature.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class CheckoutFragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory
{
    override fun invoke(): ViewModelProvider.Factory
    {
        // Reading value resolves the owner on the first call, and the Lazy hands back that same
        // owner afterwards.
        val owner = ownerDelegate
            .value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
