/*
 * Wraps a card callback in a no-argument click handler that reports a select click, passing along
 * the captured item, which may be null, and its index.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

internal class SelectItemClick(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val subItem: BaseUiModel?,
    private val index: Int,
) : () -> Unit {
    override fun invoke() =
        onItemClick(
            ShoppingListItemCardClickType.SELECT_ITEM_CLICKED,
            subItem,
            index,
        )
}
