package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import kotlinx.coroutines.delay

class ConfigureObserversCheckedStatus(
    private val fragment: ShoppingListProductsFragment,
    private val checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
) {

    /**
     * Suspends at least 200 ms, plus any time spent waiting for the previous move job.
     */
    suspend fun execute() {
        checkedItemDetail.run {
            fragment.updateCheckedStatusUI(this)
            // Mark the item selected, then wait briefly before moving it
            this.item.isSelected = 1
            delay(200)
            // Wait for a still running previous update job to finish
            fragment.shoppingListViewModel.updateCheckedUIJob?.let {
                if (it.isActive) {
                    fragment.shoppingListViewModel.updateCheckedUIJob?.join()
                }
            }
            // Stored so the next call can join it first, keeping moves in order; the move runs on
            // Dispatchers.Default.
            fragment.shoppingListViewModel.launchCheckedItemMove { fragment.moveCheckedItem(this@run) }
        }
    }
}
