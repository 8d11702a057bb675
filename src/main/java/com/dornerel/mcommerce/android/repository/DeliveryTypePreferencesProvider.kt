/*
 * Builds a new DeliveryTypePreferences on the application context on every call, for use anywhere
 * a plain provider function is expected.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.Settings

object DeliveryTypePreferencesProvider : () -> DeliveryTypePreferences {
    override fun invoke(): DeliveryTypePreferences {
        return DeliveryTypePreferences(Settings.GetSingltone().appContext)
    }
}
