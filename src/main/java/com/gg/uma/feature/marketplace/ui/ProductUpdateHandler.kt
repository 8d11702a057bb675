/*
 * Replaces an entry of the view model's product state list with the product as returned by the
 * main activity view model's my-list sync.
 */
package com.gg.uma.feature.marketplace.ui

import com.gg.uma.feature.marketplace.viewmodel.SellerL3ViewModel
import com.dornerel.mcommerce.android.model.ProductModel

/**
 * Handles product updates
 */
internal class ProductUpdateHandler(
    private val fragment: SellerL3Fragment,
    private val viewModel: SellerL3ViewModel
) : (Int, ProductModel) -> Unit {

    override fun invoke(index: Int, productModel: ProductModel) {
        // Index -1 skips the write entirely.
        if (index != -1) {
            viewModel._productStateList[index] = fragment.mainActivityViewModel.updateMyListSyncData(
                productModel
            )
        }
    }
}
