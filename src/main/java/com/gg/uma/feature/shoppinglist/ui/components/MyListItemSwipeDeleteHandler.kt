/*
 * Reports a swipe-to-delete on a list item to the shared callback as SWIPE_TO_DELETE_CLICKED,
 * pairing the item handed to invoke with the index captured when the handler was created.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class MyListItemSwipeDeleteHandler(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val index: Int
) : Function1<MyListItemUiModel, Unit> {
    override fun invoke(clickedItem: MyListItemUiModel) {
        onItemClick(
            ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED,
            clickedItem,
            index
        )
    }
}
