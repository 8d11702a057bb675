/*
 * Reads autoClipABTestFlag from a new UserPreferences built on the wrapper's app context at every
 * call.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.preferences.UserPreferences

internal object ProductCardItemWrapperAutoClipABTestFlag : Function0<Boolean> {
    override fun invoke(): Boolean = UserPreferences(ProductCardItemWrapper.appContext).autoClipABTestFlag
}
