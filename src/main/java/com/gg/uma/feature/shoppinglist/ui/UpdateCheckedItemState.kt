/*
 * Marks an item as checked: it updates the UI, sets isSelected to 1, waits 200 ms and then for any
 * active checked-UI job, and finally launches the item move through the view model.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import kotlinx.coroutines.delay

internal suspend fun updateCheckedItemState(fragment: AllListDetailsFragment,it: ShoppingListViewModel.CheckedItemDetail) {
    fragment.updateCheckedStatusUI(it)
    it.item.isSelected = 1
    delay(200)
    if(fragment.shoppingListViewModel.updateCheckedUIJob?.isActive == true) fragment.shoppingListViewModel.updateCheckedUIJob?.join()
    fragment.shoppingListViewModel.launchCheckedItemMove { fragment.moveCheckedItem(it) }
}
