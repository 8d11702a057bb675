/*
 * Picks the cart item list out of a loaded response, taking the first marketplace cart or else a
 * plain cart response, parses it into products and posts them to cartListModified.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class PostCartItemsBlock(
    private val wrapper: DataWrapper<Any>,
    private val viewModel: MainActivityViewModel
) {
    operator fun invoke() {
        // Falls back to a plain cart response when no marketplace cart items are available
        val cartItems = (wrapper.data as? MarketplaceCart)?.marketPlaceCart?.firstOrNull()?.cartItemsList
            ?: (wrapper.data as? GetCartResponse)?.cartItemsList
        // If neither cast matches or the item list is null, nothing is posted, and observers keep
        // the previous cart list.
        cartItems?.let {
            val products = ProductModel.parseProducts(it)
            viewModel.cartListModified.postValue(products)
        }
    }
}
