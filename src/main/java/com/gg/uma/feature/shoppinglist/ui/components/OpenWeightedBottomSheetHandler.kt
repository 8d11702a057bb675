/*
 * Forwards a request to open the weighted-item bottom sheet to the shared callback as
 * OPEN_WEIGHTED_BOTTOM_SHEET, with the product passed to invoke and the index bound at
 * construction.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class OpenWeightedBottomSheetHandler(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val index: Int
) : Function1<MyProductListUiModel, Unit> {
    override fun invoke(clickedItem: MyProductListUiModel) {
        onItemClick(
            ShoppingListItemCardClickType.OPEN_WEIGHTED_BOTTOM_SHEET,
            clickedItem,
            index
        )
    }
}
