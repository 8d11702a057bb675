/*
 * Marks the given product ids as updated in the offer details view model's eligible-item list, and
 * passes each updated item to SearchItemUpdateListener.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.util.refreshHorizontalProductListState

/** Task Class for Notify Search Item Has Updated */
class NotifySearchItemHasUpdatedTask(
    private val refreshIdList: List<String>,
    private val frag: OfferDetailsFrag,
) {
    suspend fun run() {
        // An empty id list, or a fragment without a view model, makes this a no-op.
        if (refreshIdList.isNotEmpty()) {
            frag.offerDetailViewModel?.let { viewModel ->
                viewModel._eligibleItemsStateList.refreshHorizontalProductListState(
                    refreshIdList = refreshIdList,
                    isUpdateAvailable = true,
                    onItemUpdated = SearchItemUpdateListener(frag, viewModel),
                )
            }
        }
    }
}
