/*
 * Supplies user preferences built on the application context, creating a new instance on each
 * call.
 */
package com.gg.uma.feature.deals.usecase

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object DealsUserPreferencesProvider : () -> UserPreferences {
    override fun invoke(): UserPreferences =
        UserPreferences(Settings.GetSingltone().appContext)
}
