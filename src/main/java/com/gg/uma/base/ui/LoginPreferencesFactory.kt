/*
 * Singleton factory that builds a new LoginPreferences from the Settings application context on
 * every call.
 */
package com.gg.uma.base.ui

import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object LoginPreferencesFactory : () -> LoginPreferences {
    override fun invoke(): LoginPreferences {
        return LoginPreferences(Settings.GetSingltone().appContext)
    }
}
