/*
 * Snackbar dismissal callback that, when accessibility is on, moves focus to the next item in the
 * fragment's deals list.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.util.Utils

class ShoppingListMyDealsSnackbarCallback(
    private val snackbar: CustomSnackbar,
    private val fragment: ShoppingListMyDealsFragment,
) : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
    override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
        if (Utils.isAccessibilityEnabled(snackbar.context)) {
            // Skipped if the binder or its list is null; super.onDismissed still runs either way.
            fragment.binder?.rvShoppingListDeals?.let {
                fragment.shoppingListViewModel.focusNextItem(it)
            }
        }
        super.onDismissed(transientBottomBar, event)
    }
}
