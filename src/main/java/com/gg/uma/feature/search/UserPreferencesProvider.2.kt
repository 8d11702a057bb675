package com.gg.uma.feature.search

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object UserPreferencesProvider: Function0<UserPreferences> {
    /**
     * Builds a new UserPreferences from the app context on every call.
     */
    override fun invoke(): UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
}
