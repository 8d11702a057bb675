/*
 * Does the same two steps as the manage-list click handler: it sets the tools sheet state to OPEN,
 * then emits the manage-list action.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState

/**
 * Manage list click: opens the tools sheet and emits
 * [ShoppingListClickAction.OnManageListClicked].
 */
internal class ManageListFromToolsClickLambda(
    private val shoppingListViewModel: ShoppingListViewModel,
    private val onClickListener: (ShoppingListClickAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The state is written first, so the callback runs with the sheet already open. Setting
        // OPEN on an open sheet simply assigns the value again.
        shoppingListViewModel.toolsSheetState.value = PDSSheetState.OPEN
        onClickListener(ShoppingListClickAction.OnManageListClicked)
    }
}
