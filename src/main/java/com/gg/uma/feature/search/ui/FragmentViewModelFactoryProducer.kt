package com.gg.uma.feature.search.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * [ViewModelProvider.Factory] producer from a lazy [ViewModelStoreOwner] delegate.
 *
 * Resolves the owner from [ownerDelegate], then casts to
 * [HasDefaultViewModelProviderFactory] for a default factory,
 * falling back to [fragment]'s factory if the cast fails.
 */
class FragmentViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    /**
     * The lazy owner is always resolved here. If that owner has no default factory, the fragment's
     * own factory is used instead.
     */
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let {
            (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
}
