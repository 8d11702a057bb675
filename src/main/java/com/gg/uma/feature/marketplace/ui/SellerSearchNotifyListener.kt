/*
 * Takes a position and an updated product from a list refresh and syncs the product through the
 * main activity view model. It then hands the result to an optional callback, or writes it into
 * the search view model's product list.
 */
package com.gg.uma.feature.marketplace.ui

import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.CoroutineScope

class SellerSearchNotifyListener(
    private val fragment: SellerSearchFragment,
    private val onNotify: ((notifyPos: Int, notifyModel: ProductModel) -> Unit)?,
    private val scope: CoroutineScope,
) : (Int, ProductModel) -> Unit {
    override fun invoke(notifyPos: Int, updatedModel: ProductModel) {
        // A position of -1 is skipped, so no sync or list write happens.
        if (notifyPos == -1) return
        val updatedList = fragment.mainActivityViewModel.updateMyListSyncData(updatedModel)

        // A supplied callback takes precedence, and the search list is written only when there is
        // none.
        if (onNotify != null) {
            onNotify.invoke(notifyPos, updatedList)
        } else
            fragment.sellerSearchViewModel._searchProductStateList[notifyPos] = updatedList
    }
}
