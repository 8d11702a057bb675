/*
 * Pairs an AEM zone model with an optional PDP view type.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

data class GoogleAds(
    val list: AEMZoneUiModel,
    val viewType: PdpViewType?
)
