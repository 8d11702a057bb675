/*
 * Picks the view-model factory. It uses the owner's default factory when the owner offers one, and
 * otherwise the fragment's own default factory.
 */
package com.gg.uma.feature.member.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FPFragmentViewModelsDefault5(
	private val fragment: Fragment,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// Reading the Lazy here forces the owner producer the first time a factory is requested.
		val owner = ownerDelegate.value
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
			?: fragment.defaultViewModelProviderFactory
	}
}
