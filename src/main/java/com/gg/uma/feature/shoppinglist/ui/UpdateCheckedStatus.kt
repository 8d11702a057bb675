/*
 * Sends one item's new checked state to the category adapter, and does nothing when the adapter is
 * null.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.mylist.adapter.MyListExpandableAdapter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

private suspend fun updateCheckedStatusUI(
    categoryAdapter: MyListExpandableAdapter?,
    checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
) {
    // Only the detail's item is forwarded.
    categoryAdapter?.updateCheckStatus(1, checkedItemDetail.item)
}
