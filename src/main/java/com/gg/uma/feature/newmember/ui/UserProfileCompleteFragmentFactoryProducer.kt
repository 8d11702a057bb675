/*
 * Supplies the ViewModelProvider.Factory for a view model lookup as a callable object, usable
 * wherever a factory lambda is expected.
 */
package com.gg.uma.feature.newmember.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Uses the owner's default factory, else the fragment's default factory.
class UserProfileCompleteFragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Every call reads ownerDelegate.value, which resolves the Lazy owner on first use; an owner
     * that is not a HasDefaultViewModelProviderFactory falls back to the fragment.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        } ?: fragment.defaultViewModelProviderFactory
}
