/*
 * Supplies AEMSupportPreferences as a function object: each invoke reads the app context from
 * Settings.GetSingltone() and passes it to AEMSupportPreferences.getInstance.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object AemSupportPreferencesProvider : (() -> AEMSupportPreferences) {
    override fun invoke(): AEMSupportPreferences {
        val appContext = Settings.GetSingltone().appContext
        return AEMSupportPreferences.getInstance(appContext)
    }
}
