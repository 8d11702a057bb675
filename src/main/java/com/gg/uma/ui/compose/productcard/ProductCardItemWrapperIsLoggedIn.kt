/*
 * Reports login state by reading isLoggedIn from a LoginPreferences created on the wrapper's
 * context per call.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.preferences.LoginPreferences

internal object ProductCardItemWrapperIsLoggedIn : Function0<Boolean> {
    override fun invoke(): Boolean = LoginPreferences(ProductCardItemWrapper.appContext).isLoggedIn
}
