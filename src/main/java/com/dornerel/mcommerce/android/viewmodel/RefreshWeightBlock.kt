/*
 * Reloads the synced list products from the database through the view model, then marks the given
 * product for refresh.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel

internal class RefreshWeightBlock(
    private val viewModel: MainActivityViewModel,
    private val product: ProductModel
) {
    operator fun invoke() {
        viewModel.fetchMyListSyncProductListFromDB()
        viewModel.updateProductIdsToBeRefreshed(product, true)
    }
}
