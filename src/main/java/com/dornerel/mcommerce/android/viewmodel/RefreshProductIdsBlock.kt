/*
 * Marks one product for refresh by passing it to updateProductIdsToBeRefreshed with the flag set
 * to true.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal class RefreshProductIdsBlock(
    private val viewModel: MainActivityViewModel,
    private val product: ProductModel
) {
    operator fun invoke() {
        viewModel.updateProductIdsToBeRefreshed(product, true)
    }
}
