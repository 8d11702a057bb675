/*
 * Relays a product click to the shared callback with whatever click type the caller supplies,
 * passing it through unchanged and adding only the index bound at construction.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class ProductClickTypeHandler(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val index: Int
) : Function2<MyProductListUiModel, ShoppingListItemCardClickType, Unit> {
    override fun invoke(clickedItem: MyProductListUiModel, type: ShoppingListItemCardClickType) {
        onItemClick(type, clickedItem, index)
    }
}
