/*
 * Supplies CreationExtras for creating a view model. The caller's producer wins when it is present
 * and returns non-null; otherwise the lazily resolved owner's defaults are used.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CheckoutFragmentViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras
{
    override fun invoke(): CreationExtras
    {
        // When this returns, the owner Lazy is not read at all on this call.
        extrasProducer?.invoke()?.let { return it }
        // Fall back to the owner's default extras, or empty ones if it has none
        val owner = ownerDelegate
            .value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
