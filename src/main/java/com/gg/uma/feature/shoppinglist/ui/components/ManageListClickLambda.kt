/*
 * Handles a manage-list tap by marking the view model's tools sheet open, then reporting the tap
 * through the action callback.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import com.gg.uma.feature.shoppinglist.utils.ShoppingListClickAction
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel
import com.dornerel.coreui.pantry.components.sheet.PDSSheetState

/**
 * Manage list click: opens the ShoppingList tools sheet and emits
 * [ShoppingListClickAction.OnManageListClicked].
 */
internal class ManageListClickLambda(
    private val shoppingListViewModel: ShoppingListViewModel,
    private val onClickListener: (ShoppingListClickAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The order matters: listeners of the action already see the sheet as OPEN.
        shoppingListViewModel.toolsSheetState.value = PDSSheetState.OPEN
        onClickListener(ShoppingListClickAction.OnManageListClicked)
    }
}
