/*
 * Refreshes the fragment's featured and related product lists for the given ids, replacing each
 * refreshed entry with the model returned by updateMyListSyncData. refresh does nothing unless ids
 * are given, a carousel position is selected and related feature data exists.
 */
package com.dornerel.mcommerce.android.ui

import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState

internal class RelatedItemsRefreshAction(
    private val refreshIdList: List<String>,
    private val fragment: ProductDetailsFragment
) {
    fun refresh() {
    fragment.run {
        // A selectedCarouselPosition of -1 counts as no selection, so nothing is refreshed.
        if (refreshIdList.isNotEmpty() && ProductCardItemWrapper.selectedCarouselPosition != -1
            && viewModel.relatedProductFeatureDataList.size > 0) {

            // Each list is refreshed only when it contains every requested id; for example, ids
            // [a, b] against a list holding [a, c] skip that list.
            if(viewModel.featuredItemMutableStateList.map { it.id }.containsAll(refreshIdList))
                refreshHorizontalProductListState(viewModel.featuredItemMutableStateList, refreshIdList = refreshIdList, updateModel = true) { pos, newModel ->
                    if(pos != -1 && pos >= 0 && pos < viewModel.featuredItemMutableStateList.size)
                        viewModel.featuredItemMutableStateList[pos] = mainActivityViewModel.updateMyListSyncData(newModel)

                }
            if(viewModel.relatedProductMutableStateList.map { it.id }.containsAll(refreshIdList))
                refreshHorizontalProductListState(viewModel.relatedProductMutableStateList, refreshIdList = refreshIdList, updateModel = true) { pos, newModel ->
                    if(pos != -1 && pos >= 0 && pos < viewModel.relatedProductMutableStateList.size)
                        viewModel.relatedProductMutableStateList[pos] = mainActivityViewModel.updateMyListSyncData(newModel)

                }
        }
    }
    }
}
