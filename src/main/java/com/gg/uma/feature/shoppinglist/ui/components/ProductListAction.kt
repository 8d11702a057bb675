/*
 * Opens a custom list's products by flagging the dwell button as clicked, then sending
 * NavigateToProductList with the view model's data model for the card.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.model.ContextualCardData
import com.gg.uma.feature.shoppinglist.ui.ShoppingListEntryFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel

internal class ProductListAction(
    private val clickAction: (ShoppingListClickAction) -> Unit,
    private val shoppingListViewModel: ShoppingListViewModel,
    private val customList: ContextualCardData,
) : Function0<Unit> {
    override fun invoke() {
        // The flag is set before the callback runs, so it is already true while the navigation is
        // handled.
        ShoppingListEntryFragment.isDwellButtonClicked = true
        clickAction(ShoppingListClickAction.NavigateToProductList(shoppingListViewModel.getShoppingListDataModel(customList)))
    }
}
