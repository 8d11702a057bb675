/*
 * Callback for CustomSnackbar whose dismissal handler only passes through to the base callback's
 * own handling.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar

class DealsOfferCallback : BaseTransientBottomBar.BaseCallback<CustomSnackbar?>() {
    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
    }
}
