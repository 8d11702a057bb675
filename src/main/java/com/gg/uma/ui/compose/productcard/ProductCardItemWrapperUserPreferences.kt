/*
 * Builds a fresh UserPreferences on ProductCardItemWrapper's app context every time, for callers
 * needing the whole object.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.preferences.UserPreferences

internal object ProductCardItemWrapperUserPreferences : Function0<UserPreferences> {
    override fun invoke(): UserPreferences = UserPreferences(ProductCardItemWrapper.appContext)
}
