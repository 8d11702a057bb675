/*
 * Each invocation creates a new UserPreferences bound to the application context.
 */
package com.gg.uma.base.viewmodel

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Because it implements the function type, it can be passed wherever a () -> UserPreferences
 * factory is expected.
 */
internal object UserPreferencesProvider : () -> UserPreferences {
    override fun invoke(): UserPreferences =
        UserPreferences(
            Settings
                .GetSingltone().appContext
        )
}
