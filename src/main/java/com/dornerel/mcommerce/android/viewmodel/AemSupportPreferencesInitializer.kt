package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Provides the AEM support preferences for the application context.
 */
private object AemSupportPreferencesInitializer : () -> AEMSupportPreferences {
    override fun invoke(): AEMSupportPreferences {
        // Looks up the shared instance on each call, using the context held by Settings.
        return AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }
}
