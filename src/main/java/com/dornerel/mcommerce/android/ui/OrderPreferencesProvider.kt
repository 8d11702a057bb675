/*
 * Builds a fresh OrderPreferences from the Settings singleton's app context on every invoke.
 */
package com.dornerel.mcommerce.android.ui

import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object OrderPreferencesProvider : Function0<OrderPreferences> {
    override fun invoke(): OrderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
}
