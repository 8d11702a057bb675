/*
 * Updates the check status of a checked item inside its category adapter, passing 1 along with the
 * item.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.feature.shoppinglist.adapters.ShoppingListExpandableAdapter
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateCheckedStatusLambda(
    private val categoryAdapter: ShoppingListExpandableAdapter?,
    private val checkedItemDetail: ShoppingListViewModel.CheckedItemDetail
) {
    /**
     * Returns null and does nothing when there is no category adapter.
     */
    suspend operator fun invoke(scope: CoroutineScope): Unit? =
        categoryAdapter?.updateCheckStatus(1, checkedItemDetail.item)
}
