/*
 * Sets the entry fragment's shared dwell-button flag to true, then sends a product-list navigation
 * action that carries a list model made from the given card.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

private class ShoppingListProductListWithListAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
    private val shoppingListViewModel: ShoppingListViewModel,
    private val customList: ContextualCardData
) : () -> Unit {
    override fun invoke() {
        ShoppingListEntryFragment.isDwellButtonClicked = true
        // Unlike the no-argument product-list actions, this one passes the view model's conversion
        // of the card, so the navigation action carries that specific list's data.
        clickAction(
            ShoppingListClickAction.NavigateToProductList(
                shoppingListViewModel.getShoppingListDataModel(customList)
            )
        )
    }
}
