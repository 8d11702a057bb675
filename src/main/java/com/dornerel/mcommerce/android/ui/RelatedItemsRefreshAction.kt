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
        // Skips when there are no ids, no carousel position is selected (-1), or no related
        // feature data is loaded.
        if (refreshIdList.isNotEmpty() && ProductCardItemWrapper.selectedCarouselPosition != -1
            && viewModel.getRelatedProductFeatureDataList().size > 0) {

            // A list is refreshed only if it holds every id in refreshIdList. A list missing any
            // one of them is left unchanged.
            if(viewModel.getFeaturedItemMutableStateList().map { it.id }.containsAll(refreshIdList))
                refreshHorizontalProductListState(viewModel.getFeaturedItemMutableStateList(), refreshIdList = refreshIdList, updateModel = true) { pos, newModel ->
                    if(pos != -1 && pos >= 0 && pos < viewModel.getFeaturedItemMutableStateList().size)
                        // Each new model passes through updateMyListSyncData before it replaces
                        // the old entry.
                        viewModel.getFeaturedItemMutableStateList()[pos] = mainActivityViewModel.updateMyListSyncData(newModel)

                }
            if(viewModel.getRelatedProductMutableStateList().map { it.id }.containsAll(refreshIdList))
                refreshHorizontalProductListState(viewModel.getRelatedProductMutableStateList(), refreshIdList = refreshIdList, updateModel = true) { pos, newModel ->
                    if(pos != -1 && pos >= 0 && pos < viewModel.getRelatedProductMutableStateList().size)
                        viewModel.getRelatedProductMutableStateList()[pos] = mainActivityViewModel.updateMyListSyncData(newModel)

                }
        }
    }
    }
}
