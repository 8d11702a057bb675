/*
 * Supplies a new UserPreferences instance on every call of this function, built from the
 * application context held by Settings.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.util.Settings

internal object UserPreferencesProvider : () -> com.dornerel.mcommerce.android.preferences.UserPreferences {
    override fun invoke(): com.dornerel.mcommerce.android.preferences.UserPreferences {
        return com.dornerel.mcommerce.android.preferences.UserPreferences(Settings.GetSingltone().appContext)
    }
}
