/*
 * Handles the result of moving one cart item to a list. A MarketplaceCart payload updates the view
 * model, the product's quantity is raised to at least 1, and the product is removed from the main
 * product list. A failure or empty payload records error tracking and shows the undo failure.
 * Progress is dismissed after either branch.
 */
package com.gg.uma.feature.cartv2.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking

internal class CartMarketPlaceFragmentMoveItemToListResult(
    private val fragment: CartMarketPlaceFragment,
    private val productModel: ProductModel
) : (DataWrapper<*>) -> Unit {
    override fun invoke(wrapper: DataWrapper<*>) {
        if (wrapper.status === DataWrapper.STATUS.SUCCESS && wrapper.getData() != null && (wrapper.getData() is MarketplaceCart)) {
            fragment.marketplaceViewModel.onMarketPlaceItemUpdated(wrapper.getData() as MarketplaceCart)
            // Example: a qty of 0 or -2 becomes 1, while a qty of 3 stays 3.
            if (productModel.qty <= 0) {
                productModel.qty = 1
            }
            fragment.mainActivityViewModel.deleteFromProductList(productModel.id, true)
        } else if (wrapper.status === DataWrapper.STATUS.FAILED || wrapper.getData() == null) {
            AnalyticsErrorTracking.currentErrorFeature =
                String.format(
                    "PN:%s#F:%s#A:%s#M:%s",
                    "cart",
                    "add_to_list",
                    "cart",
                    "alert"
                )
            AnalyticsErrorTracking.currentErrorCode = wrapper.errorCode ?: ""
            fragment.showMoveItemUndoFailure()
        }
        fragment.dismissCartV2Progress()
    }
}
