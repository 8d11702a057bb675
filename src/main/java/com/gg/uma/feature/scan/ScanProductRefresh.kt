package com.gg.uma.feature.scan

import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState

/**
 * Refreshes the scan product states for the given ids and syncs each updated item with my list data.
 * 
 * @param refreshIdList List of product IDs to refresh
 * @param fragment The GlobalScanFragment instance
 */
internal fun refreshScanProductItems(
    refreshIdList: List<String>,
    fragment: GlobalScanFragment
) {
    // Skips the refresh when there are no ids or no product states to match them against.
    if (refreshIdList.isNotEmpty() && fragment.scanViewModel._globalScanProductStateList.isNotEmpty()) {
        refreshHorizontalProductListState(
            fragment.scanViewModel._globalScanProductStateList,
            false,
            refreshIdList,
            true
        ) { index, productModel ->
            if (index != -1) {
                // Replaces the matched entry in place, so the list keeps its size and order.
                fragment.scanViewModel._globalScanProductStateList[index] = fragment.mainActivityViewModel.updateMyListSyncData(productModel)
            }
        }
    }
}
