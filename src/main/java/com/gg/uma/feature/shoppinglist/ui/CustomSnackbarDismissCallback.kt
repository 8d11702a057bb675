package com.gg.uma.feature.shoppinglist.ui

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.util.Utils

/**
 * Snackbar callback that moves accessibility focus to the next list item on dismiss.
 */
class CustomSnackbarDismissCallback(private val snackbar: CustomSnackbar, private val fragment: ShoppingListProductsFragment) : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
    /**
     * Called for every dismiss reason, since the event code is not checked; super runs last either
     * way.
     */
    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
        // Check whether accessibility is enabled
        if (Utils.isAccessibilityEnabled(snackbar.context)) {
            // Skipped silently when the fragment's binding or its list is null.
            fragment.binder?.rvShoppingList?.let {
                // Move focus to the next item once the snackbar is dismissed
                fragment.shoppingListViewModel.focusNextItem(it)
            }

        }
        super.onDismissed(transientBottomBar, event)
    }
}
