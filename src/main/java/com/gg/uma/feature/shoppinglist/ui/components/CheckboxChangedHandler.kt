/*
 * Adapts a checkbox's Boolean change callback to the shared item callback, storing the new value
 * in the captured state and then reporting CHECKBOX_CLICKED with the bound item and index.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class CheckboxChangedHandler(
    private val isChecked: MutableState<Boolean>,
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val subItem: BaseUiModel,
    private val index: Int
) : Function1<Boolean, Unit> {
    override fun invoke(newValue: Boolean) {
        // Writing the state before notifying means a listener that reads isChecked already sees
        // newValue.
        isChecked.value = newValue
        onItemClick(ShoppingListItemCardClickType.CHECKBOX_CLICKED, subItem, index)
    }
}
