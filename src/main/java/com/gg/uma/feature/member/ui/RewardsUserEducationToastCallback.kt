/*
 * Snackbar callback for the rewards education toast: on any dismissal, whatever the event code, it
 * records in FPSupportPreferences that the toast was shown.
 */
package com.gg.uma.feature.member.ui

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.preferences.FPSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

class RewardsUserEducationToastCallback : BaseTransientBottomBar.BaseCallback<CustomSnackbar>() {
    override fun onDismissed(transientBottomBar: CustomSnackbar?, event: Int) {
        super.onDismissed(transientBottomBar, event)
        // Takes the application context from Settings, since the callback holds no fragment or
        // view.
        val context = Settings.GetSingltone().appContext
        //Dismissed -> show only single time
        FPSupportPreferences(context).setRewardsUserEducationToastShown(true)

    }
}
