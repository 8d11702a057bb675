/*
 * When the snackbar is dismissed while accessibility is on, the view model moves focus to the next
 * item of the fragment's deals list, then the base dismissal handling runs.
 */
package com.gg.uma.feature.mylist

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.util.Utils

class CustomSnackbarCallback(
    private var snackbar: CustomSnackbar,
    private var fragment: MyListTabDealsFragment
) : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
        // The check reads the stored snackbar's context, not the dismissed bar passed in; a null
        // binding or list skips focusing.
        if (Utils.isAccessibilityEnabled(snackbar.context)) {
            fragment.binder?.rvMyListDeals?.let { recyclerView ->
                fragment.myListViewModel.focusNextItem(recyclerView)
            }
        }
        super.onDismissed(transientBottomBar, event)
    }
}
