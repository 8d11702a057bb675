/*
 * Expand and collapse click handler that passes the current expanded value to the model's
 * updateExpandedState, then notifies the view model with the same deal.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

class DealItemCardExpandClick(
    private val data: MyListDealsWithEligibleItemsUiModel,
    private val shoppingListViewModel: ShoppingListViewModel
) : () -> Unit {
    override fun invoke() {
        data.updateExpandedState(data.expandedState.value)
        // This runs after the update, so the view model sees the model as updateExpandedState left
        // it.
        shoppingListViewModel.onClick(data)
    }
}
