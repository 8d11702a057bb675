/*
 * Rebuilds the view model's purchase history list from a response. Items lacking id or status are
 * dropped, and each survivor is passed through the activity view model's list-sync update. The
 * grid is hidden when nothing survives and shown otherwise. The list state is then set to IDLE.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import android.view.View
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.ProductModel

private class BuyItAgainFragmentObservePurchaseItems11(
    private val thisApply: BIAViewModel,
    private val fragment: BuyItAgainFragment
) : (List<ProductModel>) -> Unit {
    override fun invoke(response: List<ProductModel>) {
        // Item type 24 is the SPA carousel entry, kept even without id or status
        val filteredProducts = arrayListOf<ProductModel>()
        response.forEach {
            if ((!it.id.isNullOrEmpty() && !it.status.isNullOrEmpty()) || it.itemType == 24) {
                filteredProducts.add(it)
            }
        }

        val onListSyncedList = arrayListOf<ProductModel>()
        filteredProducts.forEach { item ->
            if (item.itemType == 24) {
                // Carousel products are synced one by one and flagged as past-carousel items.
                // Their sync return values are not kept, unlike the top-level items.
                item.spaCarouselUiModel?.spaProducts?.forEach { spaItem ->
                    fragment.activityViewModel.updateMyListSyncData(spaItem, true)
                    spaItem.productInFeaturedPastCarousel = true
                }
            }
            onListSyncedList.add(fragment.activityViewModel.updateMyListSyncData(item, true))
        }

        // The list is cleared before it is refilled, so a response replaces the old items. For
        // example, an all-invalid response leaves the list empty and the grid GONE.
        thisApply._purchaseHistoryItemsStateList.clear()
        if (onListSyncedList.isEmpty()) {
            fragment.binding?.gridProductCardComposeView?.visibility = View.GONE
        } else {
            thisApply._purchaseHistoryItemsStateList.addAll(onListSyncedList)
            fragment.binding?.gridProductCardComposeView?.visibility = View.VISIBLE
        }
        thisApply.purchaseItemListState = ProductListState.IDLE
    }
}
