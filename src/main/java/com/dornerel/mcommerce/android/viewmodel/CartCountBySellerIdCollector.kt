/*
 * Receives cart-count rows from a flow and posts each one as an integer into the view model's
 * cart-count LiveData.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.room.marketplace.CartCountEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CartCountBySellerIdCollector(
    private val viewModel: ProductDetailsViewModel,
) : FlowCollector<CartCountEntity?> {
    override suspend fun emit(entity: CartCountEntity?) {
        // A null entity or null count posts 0; postValue lets emission happen off the main thread.
        viewModel._cartCount.postValue(entity?.cart_count?.let { Integer.parseInt(it) } ?: 0)
    }
}
