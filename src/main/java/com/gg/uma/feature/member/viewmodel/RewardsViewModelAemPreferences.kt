/*
 * Builds a new AEMAppLoyaltyHubPreference on the application context from Settings each time it is
 * invoked, so no instance is shared.
 */
package com.gg.uma.feature.member.viewmodel

import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings

internal object RewardsViewModelAemPreferences : Function0<AEMAppLoyaltyHubPreference> {
    override fun invoke(): AEMAppLoyaltyHubPreference = 
        AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext)
}
