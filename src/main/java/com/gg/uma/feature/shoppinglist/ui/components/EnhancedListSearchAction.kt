/*
 * Records a custom list card as the active shopping list, then requests enhanced list search
 * navigation through the click callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class EnhancedListSearchAction(
    private val shoppingListViewModel: ShoppingListViewModel,
    private val customList: ContextualCardData,
    private val clickAction: (ShoppingListClickAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        // The preference write comes first, so it is already done when the click callback receives
        // NavigateToEnhancedListSearch.
        ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListViewModel.getShoppingListDataModel(customList))
        clickAction(ShoppingListClickAction.NavigateToEnhancedListSearch())
    }
}
