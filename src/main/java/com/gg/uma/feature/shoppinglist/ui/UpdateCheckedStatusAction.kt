package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

/**
 * Updates the checked state of an item in its category adapter.
 */
class UpdateCheckedStatusAction(private val categoryAdapter: ShoppingListExpandableAdapter?, private val checkedItemDetail: ShoppingListViewModel.CheckedItemDetail) {

    /**
     * Does nothing when categoryAdapter is null; the item is updated at the fixed position 1.
     */
    fun run() {
        categoryAdapter?.updateCheckStatus(checkedStatus = 1, itemModel = checkedItemDetail.item)
    }
}
