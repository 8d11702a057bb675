/*
 * Resolves creation extras in order: the explicit producer's result, then the owner's defaults
 * when the owner implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class ProductDetailNewRedesignFragOwnerCreationExtras(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras> {
    /**
     * Reading ownerDelegate.value resolves the lazy owner here, and a null owner also ends at
     * Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: ownerDelegate.value?.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            }
            ?: CreationExtras.Empty
}
