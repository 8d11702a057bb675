/*
 * Draws the savings card using the UI model read from the loyalty hub preferences.
 */
package com.gg.uma.feature.fp.ui

import androidx.compose.runtime.Composable
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference

@Composable
internal fun FpCancelPlanSavingsCard() {
    FpSavingsCardView(
        AEMAppLoyaltyHubPreference().fpSavingsCardViewUiModel)
}
