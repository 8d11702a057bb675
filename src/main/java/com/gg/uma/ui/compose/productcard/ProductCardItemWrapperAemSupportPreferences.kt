/*
 * Returns the AEMSupportPreferences that getInstance gives for ProductCardItemWrapper's app
 * context, looked up again on every invoke.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences

internal object ProductCardItemWrapperAemSupportPreferences : Function0<AEMSupportPreferences> {
    override fun invoke(): AEMSupportPreferences = AEMSupportPreferences.getInstance(ProductCardItemWrapper.appContext)
}
