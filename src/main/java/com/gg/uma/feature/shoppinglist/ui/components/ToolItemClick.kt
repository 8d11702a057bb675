/*
 * Click handler for a tool item. It sends a SELECT_ACTION with the item only when the item is
 * enabled, and clicks on a disabled item do nothing.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListBottomSheetClickType

internal class ToolItemClick(
    private val item: MyListToolUiModel,
    private val onClick: (ShoppingListBottomSheetClickType, MyListToolUiModel) -> Unit
) : () -> Unit {
    override fun invoke() {
        selectIfEnabled()
    }

    private fun selectIfEnabled() {
        if (item.enabled) {
            onClick(ShoppingListBottomSheetClickType.SELECT_ACTION, item)
        }
    }
}
