/*
 * Supplies the AEMSupportPreferences instance as a plain function value, so callers can depend on
 * a () -> AEMSupportPreferences.
 */
package com.gg.uma.feature.deals.usecase

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/** Default provider; uses Settings.appContext and AEMSupportPreferences.getInstance. */
internal object AemSupportPreferencesProvider : () -> AEMSupportPreferences {
    /**
     * Each call fetches the instance from the app context of the Settings singleton; nothing is
     * cached here.
     */
    override fun invoke(): AEMSupportPreferences =
        AEMSupportPreferences.getInstance(
            Settings.GetSingltone().appContext,
        )
}
