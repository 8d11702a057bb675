/*
 * Lets a no-argument click listener report ITEM_CLICKED to the shared callback, passing the
 * subItem and list index fixed when the handler was built.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class ItemClickHandler(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val subItem: BaseUiModel,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        onItemClick(ShoppingListItemCardClickType.ITEM_CLICKED, subItem, index)
    }
}
