/*
 * Loads featured items for a product page by delegating to the view model with the aisle and id of
 * the product given at construction.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class ProductDetailsFeaturedItemsLoader(
    private val viewModel: ProductDetailsViewModel,
    private val productModelFromObject: ProductModel,
) {
    /**
     * A null aisle or id is sent as an empty string, so the fetch still runs.
     */
    suspend operator fun invoke(): DataWrapper<List<ProductModel>> =
        viewModel.fetchFeaturedItemsNewPdp(
            productModelFromObject.aisleId ?: "",
            productModelFromObject.id ?: ""
        )
}
