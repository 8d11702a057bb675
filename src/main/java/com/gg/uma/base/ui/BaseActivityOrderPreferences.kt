/*
 * Each call builds a new OrderPreferences from the application context held by
 * Settings.GetSingltone().
 */
package com.gg.uma.base.ui

import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.util.Settings

internal object BaseActivityOrderPreferences : () -> OrderPreferences {
    override fun invoke(): OrderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
}
