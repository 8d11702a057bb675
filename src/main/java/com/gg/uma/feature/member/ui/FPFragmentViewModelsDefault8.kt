/*
 * Picks the CreationExtras for a view model. Extras from the caller take priority; otherwise it
 * uses the owner's default extras, and otherwise empty extras.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FPFragmentViewModelsDefault8(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		val factory = extrasProducer?.invoke()
		if (factory != null) {
			return factory
		}
		// The owner is resolved only when the producer is absent or returned null extras.
		val owner = ownerDelegate.value
		// An owner that lacks a default factory falls back to CreationExtras.Empty.
		return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
	}
}
