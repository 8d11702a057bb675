/*
 * Hands view model lookups the store of the owner held in the lazy delegate, which is resolved on
 * first invoke.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class CartMarketPlaceFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val viewModelStore = ownerDelegate.value.viewModelStore
        return viewModelStore
    }
}
