/*
 * Refreshes the product cards whose ids appear in refreshIdList. It works either on a
 * caller-supplied list or on the view model's purchase history list. Each updated item goes to
 * BuyItAgainFragmentOnPurchaseItemUpdated, which syncs it and notifies or writes it back.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState

internal suspend fun BuyItAgainFragmentNotifyPurchaseItemHasUpdated1(
    refreshIdList: List<String>,
    fragment: BuyItAgainFragment,
    listToUpdate: List<ProductModel>?,
    onNotify: ((Int, ProductModel) -> Unit)?,
) {
    // An empty id list skips the refresh entirely.
    if (refreshIdList.isNotEmpty()) {
        // A given listToUpdate is copied with toMutableList, so the refresh never mutates the
        // caller's list, and positions refer to the copy.
        val thisApply = fragment.biaViewModel
        ((listToUpdate?.toMutableList() ?: thisApply._purchaseHistoryItemsStateList))
            .refreshHorizontalProductListState(
                refreshIdList = refreshIdList,
                notifyDataSetChanged = true,
                onItemUpdated = BuyItAgainFragmentOnPurchaseItemUpdated(
                    fragment,
                    onNotify,
                    thisApply
                )
            )
    }
}
