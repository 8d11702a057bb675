/*
 * Turns each wine cart-count emission into a new count entity for the view model's current
 * product, adding the pending quantity change before passing it to updateWineCartCount.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.room.wineshop.WineCartCountEntity
import kotlinx.coroutines.flow.FlowCollector

internal class CartCountByWineShopIdCollector(
    private val viewModel: ProductDetailsViewModel,
) : FlowCollector<WineCartCountEntity?> {
    override suspend fun emit(entity: WineCartCountEntity?) {
        val productId = viewModel.product.productId
        // A missing entity or count counts as 0; for example, a stored "3" with qtyIncDecValue of
        // 2 passes "5".
        val baseCartCount = entity?.cart_count?.let { Integer.parseInt(it) } ?: 0
        viewModel.updateWineCartCount(
            WineCartCountEntity(productId, (baseCartCount + viewModel.qtyIncDecValue).toString())
        )
    }
}
