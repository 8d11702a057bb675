/*
 * Handles one refreshed product: it syncs the item with the main activity's list data and writes
 * the result back into the eligible-item list.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel

/** Class for Search Item Update Listener */
class SearchItemUpdateListener(
    private val frag: OfferDetailsFrag,
    private val model: OffersDetailsViewModel,
) : (Int, ProductModel) -> Unit {
    override fun invoke(
        index: Int,
        updatedProduct: ProductModel,
    ) {
        // An index of -1 leaves the list untouched.
        if (index != -1) {
            val newModel = frag.mainActViewModel.updateMyListSyncData(updatedProduct)
            model._eligibleItemsStateList[index] = newModel
        }
    }
}
