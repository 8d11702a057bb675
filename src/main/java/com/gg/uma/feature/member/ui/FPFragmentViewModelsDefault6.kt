/*
 * Invokes the owner producer and casts the result to ViewModelStoreOwner. The cast fails when the
 * producer returns null or a non-owner.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.ViewModelStoreOwner

class FPFragmentViewModelsDefault6(
	private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
	override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
