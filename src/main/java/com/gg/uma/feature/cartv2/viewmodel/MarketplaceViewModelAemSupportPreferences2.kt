package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.Settings

/**
 * Creates the AEMSupportPreferences instance for the application context.
 */
internal val MarketplaceViewModelMutableFieldInjector: () -> AEMSupportPreferences = {
    AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
}
