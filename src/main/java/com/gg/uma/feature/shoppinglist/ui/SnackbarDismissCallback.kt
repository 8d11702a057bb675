/*
 * Snackbar callback that, when the snackbar is dismissed with accessibility on, asks the view
 * model to move focus to the next shopping-list item.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.util.Utils

/**
 * Custom snackbar callback to execute accessibility focus to the next item on snackbar dismiss
 */
class SnackbarDismissCallback(private val snackbar: CustomSnackbar, private val fragment: AllListDetailsFragment) : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
    override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
        // Does nothing extra if accessibility is off or the binding or recycler view is missing.
        // The call to super still runs afterwards in every case.
        if(Utils.isAccessibilityEnabled(snackbar.context)) {
            fragment.binder?.let {
                    it.rvShoppingList?.let { shoppingListRecyclerView ->
                        fragment.shoppingListViewModel.focusNextItem(shoppingListRecyclerView)
                    }
            }
        }
        super.onDismissed(transientBottomBar, event)
    }
}
