/*
 * Supplies CreationExtras for a lazily created view model: an explicit producer wins, otherwise
 * the owner's default extras, or Empty when the owner offers none.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("SyntheticAccessor")
class RewardsViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Copied into a local so the nullable property can be smart-cast and invoked.
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            extrasProducer.invoke()
        } else {
            // The lazy owner is resolved only on this path, so a supplied producer never forces
            // the owner to be created.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
