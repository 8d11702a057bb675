/*
 * Each call builds a new UserPreferences from the application context held by
 * Settings.GetSingltone().
 */
package com.gg.uma.base.ui

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object BaseActivityUserPreferences : () -> UserPreferences {
    override fun invoke(): UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
}
