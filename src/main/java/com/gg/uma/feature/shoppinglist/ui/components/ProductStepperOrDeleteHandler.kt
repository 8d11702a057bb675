/*
 * Maps a product's Boolean flag to one of two click types and reports it, with the product and
 * bound index, to the shared callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class ProductStepperOrDeleteHandler(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val index: Int
) : Function2<MyProductListUiModel, Boolean, Unit> {
    override fun invoke(item: MyProductListUiModel, subItem: Boolean) {
        onItemClick(
            if (subItem) {
                // A true flag selects ITEM_DELETED and false selects STEPPER_CLICKED, so
                // invoke(item, true) sends (ITEM_DELETED, item, index).
                ShoppingListItemCardClickType.ITEM_DELETED
            } else ShoppingListItemCardClickType.STEPPER_CLICKED, item, index
        )
    }
}
