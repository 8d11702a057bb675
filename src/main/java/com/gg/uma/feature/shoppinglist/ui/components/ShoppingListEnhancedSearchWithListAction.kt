/*
 * Stores the shopping list model made from a given card as the active list in preferences, then
 * sends an enhanced-search navigation action through the callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

private class ShoppingListEnhancedSearchWithListAction(
    private val shoppingListViewModel: ShoppingListViewModel,
    private val customList: ContextualCardData,
    private val clickAction: (ShoppingListClickAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The preference write runs before the callback, so the list is already stored as active
        // by the time the navigation action is handled.
        ShoppingListUtils.setActiveShoppingListInfoInPreferences(
            shoppingListViewModel.getShoppingListDataModel(customList)
        )
        clickAction(ShoppingListClickAction.NavigateToEnhancedListSearch())
    }
}
