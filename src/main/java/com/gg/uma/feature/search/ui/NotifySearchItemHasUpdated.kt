package com.gg.uma.feature.search.ui

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState

/**
 * A reusable extension function to notify your item has been updated anywhere
 * once your list model has changed its states.
 *
 * @param refreshIdList The product id list that will entertain the processing to change the state of their corresponding objects
 * @param listToUpdate List to be updated. But, usually anything does not have to be provided if you have a similar list to what is within the ViewModel.
 * @param onNotify Optional method to notify what needs to be done once state has changed - for use in non-list object situation.
 */
internal fun SearchEntryFragment.notifySearchItemHasUpdated(
    refreshIdList: List<String>,
    listToUpdate: List<ProductModel>?,
    onNotify: ((position: Int, model: ProductModel) -> Unit)? = null
) {
    // Does nothing when there is nothing to refresh or the view model list is empty.
    if (refreshIdList.isNotEmpty() && myListViewModel._searchProductStateList.isNotEmpty()) {
        // A supplied list is copied, so the caller's list is left as it is; otherwise the view
        // model list is updated in place.
        refreshHorizontalProductListState(listToUpdate?.toMutableList() ?: myListViewModel._searchProductStateList, false, refreshIdList, true) { pos, model ->
            if (pos != -1) {
                // Only a non-null sync result is applied. onNotify, when given, replaces the
                // default write at pos.
                this.mainActivityViewModel.updateMyListSyncData(model)?.let {
                    onNotify?.invoke(pos, model)
                        ?: run { myListViewModel._searchProductStateList[pos] = it }
                }
            }
        }
    }
}
