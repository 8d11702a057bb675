/*
 * Returns the fragment's own ViewModelStore on each call, scoping view models to that fragment.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.ViewModelStore

internal class CartMarketPlaceFragmentCartViewModelV2Store(
    private val fragment: CartMarketPlaceFragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.viewModelStore
    }
}
