/*
 * Adapts an ad callback: ignores the Int argument and passes placement, ad model and the captured
 * zone model onward.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

internal fun HomeViewModel.loadAndDisplayGamAd(
    onGoogleAdReceived: (String, AEMZoneUiModel?, AEMZoneUiModel) -> Unit,
    uiModel: AEMZoneUiModel
): (String, Int?, AEMZoneUiModel?) -> Unit =
    { placement, _, adUiModel -> onGoogleAdReceived(placement, adUiModel, uiModel) }
