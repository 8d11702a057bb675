/*
 * Supplies UserPreferences as a callable object.
 */
package com.gg.uma.feature.newmember.ui

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object UserProfileCompleteFragmentUserPreferences : () -> UserPreferences {
    /**
     * Each call builds a new UserPreferences from the Settings singleton's app context.
     */
    override fun invoke() = UserPreferences(Settings.GetSingltone().appContext)
}
