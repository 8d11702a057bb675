/*
 * Builds a new CartBaseViewModelFactory from the held context on every call, wherever a
 * factory-returning function is needed.
 */
package com.gg.uma.feature.cartv2.ui

import android.content.Context
import com.gg.uma.feature.cartv2.viewmodel.CartBaseViewModelFactory

internal class CartBaseViewModelFactoryProvider(
    private val context: Context
) : () -> CartBaseViewModelFactory {
    override fun invoke(): CartBaseViewModelFactory = CartBaseViewModelFactory(context)
}
