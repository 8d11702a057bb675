/*
 * When the snackbar is dismissed with accessibility enabled, the view model focuses the next item
 * in the product list if the fragment's binding and list exist; the base callback runs on every
 * dismissal.
 */
package com.gg.uma.feature.mylist

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.util.Utils

internal class SnackbarDismissCallback(
    private val snackbar: CustomSnackbar,
    private val fragment: MyProductListFragment
) : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
    override fun onDismissed(transientBottomBar: CustomSnackbar, event: Int) {
        if (Utils.isAccessibilityEnabled(snackbar.context)) {
            fragment.binder?.rvMyProductList?.let { recyclerView ->
                fragment.myListViewModel.focusNextItem(recyclerView)
            }
        }
        super.onDismissed(transientBottomBar, event)
    }
}
