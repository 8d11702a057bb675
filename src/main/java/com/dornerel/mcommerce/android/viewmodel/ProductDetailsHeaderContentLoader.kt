/*
 * Loads the product detail header by calling the view model's product details API for its current
 * product, passing the marketplace choice that was fixed at construction.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class ProductDetailsHeaderContentLoader(
    private val viewModel: ProductDetailsViewModel,
    private val isFromMarketplaceEnabled: Boolean,
) {
    /**
     * The product id and wine program are read from the view model on each call, not when the
     * loader is built.
     */
    suspend operator fun invoke(): DataWrapper<ProductDetailResponseV2> =
        viewModel.triggerProductDetailsApi(
            viewModel.product.productId,
            isFromMarketplaceEnabled,
            viewModel.wineWalledGardenProgram
        )
}
