/*
 * Holds one zone's number together with an optional list of that zone's UI models.
 */
package com.gg.uma.feature.zones.uimodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

data class AEMZone(val zoneNumber: Int, val aemZoneUiModels: List<AEMZoneUiModel>?)
