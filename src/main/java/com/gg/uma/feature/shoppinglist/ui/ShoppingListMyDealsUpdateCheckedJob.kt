/*
 * Handles a checked deal by updating its UI and marking it selected. Only in the most-recent view,
 * or the category view with the "View all" pill, is it then moved to the checked section after a
 * delay. Moves are serialised through the view model's updateCheckedUIJob.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ShoppingListMyDealsFragment.runUpdateChecked(checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {
    updateCheckedStatusUI(checkedItemDetail)
    checkedItemDetail.item.isSelected = 1

    if ((shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.MOST_RECENT) ||
        (shoppingListViewModel.selectedMyListType == ShoppingListViewModel.MyListTypes.CATEGORY &&
                selectedCategoryPillItem == "View all")
    ) {
        // Make sure we're not moving the items too early
        delay(200)
        // No move is running, so a new one starts on the Default dispatcher and is stored so later
        // checks can wait for it.
        if (shoppingListViewModel.updateCheckedUIJob?.isActive != true) {
            shoppingListViewModel.updateCheckedUIJob =
                CoroutineScope(Dispatchers.Default).launch {
                    moveCheckedItem(checkedItemDetail)
                }
        } else {
            // Wait till the current job completes
            shoppingListViewModel.updateCheckedUIJob?.join()
            // Once the running move has finished, the next move is started through the view model.
            shoppingListViewModel.launchCheckedItemMove { moveCheckedItem(checkedItemDetail) }
        }
    } else {
        return
    }
}
