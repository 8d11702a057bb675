/*
 * Builds a new CartBaseViewModelFactory from the stored context on every call, so no factory
 * instance is shared between calls.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.Context

import com.gg.uma.feature.cartv2.viewmodel.CartBaseViewModelFactory

internal class CartMarketPlaceFragmentCartViewModelV2Factory(
    private val context: Context
) : () -> CartBaseViewModelFactory {
    override fun invoke(): CartBaseViewModelFactory {
        return CartBaseViewModelFactory(context)
    }
}
