/*
 * Refreshes only the products whose ids are listed, in place in the fragment's aisle L3 state
 * list, replacing each with the result of the activity view model's my-list sync update.
 */
package com.gg.uma.feature.browsebyaisle.ui

import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState

internal class AisleL3RefreshJob(
    private val refreshIdList: List<String>,
    private val fragment: ProductListForAisleL3Fragment,
) {
    operator fun invoke() {
        // Does nothing when there are no ids to refresh or no products are loaded yet.
        if (refreshIdList.isNotEmpty() && fragment.aisleL3ViewModel._aisleL3productStateList.isNotEmpty()) {
            // Replaces each refreshed product with its synced copy; -1 means it is not in the list
            refreshHorizontalProductListState(
                fragment.aisleL3ViewModel._aisleL3productStateList,
                refreshIdList = refreshIdList, isComposeProductCard = true
            ) { productIndex, productModel ->
                if (productIndex != -1) {
                    // Writing by index keeps the other products and their order unchanged.
                    fragment.aisleL3ViewModel._aisleL3productStateList[productIndex] =
                        fragment.activityViewModel.updateMyListSyncData(productModel)
                }
            }
        }
    }
}
