/*
 * Immutable value placing one region shape on a building's floor, chosen by floor index.
 */
package me.lanleza.internal.services.dataManager.region

import me.lanleza.internal.services.dataManager.building.BuildingId

internal data class BuildingRegionPlacement(
    val id: String,
    val buildingId: BuildingId,
    val floorIndex: Int,
    val shape: RegionShape
)
