/*
 * Turns a swipe-to-delete on a deals entry into the shared callback, sending
 * SWIPE_TO_DELETE_CLICKED with the swiped item and the bound index.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class MyListDealsSwipeDeleteHandler(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val index: Int
) : Function1<MyListDealsWithEligibleItemsUiModel, Unit> {
    /**
     * The item comes from the invoke argument, not from a captured field, so only the position is
     * fixed at construction.
     */
    override fun invoke(clickedItem: MyListDealsWithEligibleItemsUiModel) {
        onItemClick(
            ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED,
            clickedItem,
            index
        )
    }
}
