/*
 * Converts a swipe-to-delete on a product row into a SWIPE_TO_DELETE_CLICKED call on the shared
 * callback, using the swiped product and the index fixed at construction.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class ProductSwipeDeleteHandler(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val index: Int
) : Function1<MyProductListUiModel, Unit> {
    override fun invoke(clickedItem: MyProductListUiModel) {
        onItemClick(
            ShoppingListItemCardClickType.SWIPE_TO_DELETE_CLICKED,
            clickedItem,
            index
        )
    }
}
