/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is produced on the first
 * call rather than at construction.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FPFragmentViewModelsDefault3(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
