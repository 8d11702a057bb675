/*
 * Builds a new UserPreferences from the Settings app context on each call, usable as a () ->
 * UserPreferences.
 */
package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object UserPreferencesProvider : Function0<UserPreferences> {
    override fun invoke(): UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
}
