/*
 * Wraps a card callback in a no-argument click handler that reports an edit click, passing along
 * the captured item, which may be null, and its index.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

internal class EditItemClick(
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val subItem: BaseUiModel?,
    private val index: Int,
) : () -> Unit {
    override fun invoke() =
        onItemClick(
            ShoppingListItemCardClickType.EDIT_ITEM_CLICKED,
            subItem,
            index,
        )
}
