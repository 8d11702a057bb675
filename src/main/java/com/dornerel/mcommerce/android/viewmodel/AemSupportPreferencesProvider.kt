/*
 * Supplies the AEM support preferences singleton on each call, looked up through the application
 * context that Settings holds.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object AemSupportPreferencesProvider : () -> AEMSupportPreferences {
    override fun invoke(): AEMSupportPreferences =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
}
