package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * Each call returns a new, empty list typed as read-only List.
 */
private val homeViewModelPreloadedGamAds: () -> List<AEMZoneUiModel> = {
    mutableListOf()
}
