/*
 * On every snackbar dismissal, whatever the event code, calls the fragment's focusAccessibility
 * extension on the toggle and then the base callback.
 */
package com.dornerel.mcommerce.android.ui

import android.widget.ToggleButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar

class CustomSnackbarDismissCallback(private val toggleAddProductToLists: ToggleButton?, private val fragment: ProductDetailsFragment) : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
        // Return accessibility focus to the add-to-list toggle once the snackbar goes away
        toggleAddProductToLists?.let { with(fragment) { it.focusAccessibility() } }
        // This runs even when the toggle is null, so a missing toggle only skips the focus step.
        super.onDismissed(transientBottomBar, event)
    }
}
