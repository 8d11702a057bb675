/*
 * Turns a checkbox toggle into the shared item callback: the new value goes into the captured
 * MutableState, then CHECKBOX_CLICKED is sent with the bound subItem and index.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState
import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListItemCardClickType

private class CheckboxChangedHandler2(
    private val isChecked: MutableState<Boolean>,
    private val onItemClick: (ShoppingListItemCardClickType, BaseUiModel?, Int) -> Unit,
    private val subItem: BaseUiModel,
    private val index: Int
) : Function1<Boolean, Unit> {
    override fun invoke(newValue: Boolean) {
        // The state is updated first, so a listener reading isChecked during onItemClick sees
        // newValue.
        isChecked.value = newValue
        onItemClick(ShoppingListItemCardClickType.CHECKBOX_CLICKED, subItem, index)
    }
}
