/*
 * Supplies a new TimeStampPreferences instance on each call of this no-argument function, built
 * from the application context held by Settings.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.util.Settings

internal object TimeStampPreferencesProvider : () -> com.dornerel.mcommerce.android.preferences.TimeStampPreferences {
    override fun invoke(): com.dornerel.mcommerce.android.preferences.TimeStampPreferences {
        return com.dornerel.mcommerce.android.preferences.TimeStampPreferences(Settings.GetSingltone().appContext)
    }
}
