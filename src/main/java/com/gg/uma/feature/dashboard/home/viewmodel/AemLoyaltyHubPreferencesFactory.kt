/*
 * A lambda that builds a new loyalty hub preference object from the app context on each call.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings

internal val AemLoyaltyHubPreferencesFactory = { AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext) }
