package com.gg.uma.feature.dashboard.home.viewmodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/**
 * Each call returns a new, empty list.
 */
internal val homeViewModelPreloadedGamAds: () -> MutableList<AEMZoneUiModel> = {
    mutableListOf()
}
