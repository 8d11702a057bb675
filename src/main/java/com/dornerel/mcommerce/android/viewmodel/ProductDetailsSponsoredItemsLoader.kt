/*
 * Loads sponsored related products for the product page by delegating entirely to the view model's
 * fetchRelatedProductsNew method.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.DataWrapper

internal class ProductDetailsSponsoredItemsLoader(
    private val viewModel: ProductDetailsViewModel,
) {
    suspend operator fun invoke(): DataWrapper<List<ProductModel>> = viewModel.fetchRelatedProductsNew()
}
