/*
 * Stores the launch landing choice in user preferences: true saves NEW_LANDING, false saves
 * OLD_LANDING, and null leaves the stored value as it was.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

object LaunchLandingSetter : (Boolean?) -> Unit {
    override operator fun invoke(showNewLanding: Boolean?) {
       // A null flag skips the whole block, so no preferences object is created.
       showNewLanding?.let {
           UserPreferences(
               Settings.GetSingltone().appContext,
           ).apply {
               launchLanding = if (it) Constants.LandingStatus.NEW_LANDING.toString() else Constants.LandingStatus.OLD_LANDING.toString()
           }
       }
    }
}
