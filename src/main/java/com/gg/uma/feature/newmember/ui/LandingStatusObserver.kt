/*
 * Observer that stores in user preferences which landing to launch: the new landing for true and
 * the old landing for false.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

private object LandingStatusObserver : (Boolean?) -> Unit {

    override fun invoke(changedData: Boolean?) {
        // A null value leaves the stored setting unchanged.
        if (changedData == null) return
        UserPreferences(Settings.GetSingltone().appContext).launchLanding = (
            if (changedData) {
                Constants.LandingStatus.NEW_LANDING.toString()
            } else {
                Constants.LandingStatus.OLD_LANDING.toString()
            }
        )
    }
}
