/*
 * Receives the stored wine cart count for a product, moves it by the change from the product's
 * current qty to the new quantity, and writes it back through the view model under the same id. If
 * the wine cart was empty and the count becomes one for a wine product, it also posts the product
 * for wine shop add-to-cart navigation.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.flow.FlowCollector

class MainActivityViewModelAddToCartCollector<T>(
    private val product: ProductModel,
    private val quantity: Int,
    private val viewModel: MainActivityViewModel,
    private val id: String,
) : FlowCollector<WineCartCountEntity?> {

    override suspend fun emit(entity: WineCartCountEntity?) {
        // A null entity or null cart_count starts the count at zero.
        var count = entity?.cart_count?.toInt() ?: 0
        // A changed quantity moves the count by the difference, e.g. qty 3 to 1 takes 5 down to 3,
        // never below zero.
        if (product.qty > quantity && count > 0) {
            count = (count - (product.qty - quantity)).coerceAtLeast(0)
        } else if (product.qty < quantity) {
            count += quantity - product.qty
        }
        val wineCartCount = viewModel.wineShopLandingUseCase.fetchWineCartCount()
        // Only the first wine item triggers the navigation: the fetched total is zero and the new
        // count is one.
        if (wineCartCount == 0 && count == 1 && product.isForWine) {
            viewModel.wineShopAddToCartNav.postValue(product)
        }

        viewModel.updateWineCartCount(WineCartCountEntity(id, count.toString()))
    }
}
