/*
 * Returns the lazily resolved owner's ViewModel store; the owner must be non-null by then, since
 * !! throws NullPointerException otherwise.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class ProductDetailNewRedesignFragOwnerViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner?>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value!!.viewModelStore
}
