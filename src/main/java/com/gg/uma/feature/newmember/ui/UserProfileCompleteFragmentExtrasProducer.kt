/*
 * Supplies the CreationExtras for a view model lookup as a callable object, usable wherever a ()
 * -> CreationExtras lambda is expected.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Uses the given extras, else the owner's default extras, else empty extras.
class UserProfileCompleteFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The Lazy owner is resolved only when extrasProducer is null, and an owner without default
     * extras falls through to Empty.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() 
        ?: ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
