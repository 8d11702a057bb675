package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

/**
 * Where an external region of a building lies, with the entrances it leads to and what it may
 * do to positioning.
 */
@Serializable
internal sealed class ExternalRegionPlacement {
    abstract val id: String
    abstract val buildingId: String
    abstract val entrances: List<Entrance>
    abstract val placementFeatures: RegionPlacementFeatures
}

/**
 * A placement shaped as a polygon of globe coordinates.
 */
@Serializable
internal data class PolygonalExternalRegionPlacement(
    override val id: String,
    override val buildingId: String,
    override val entrances: List<Entrance>,
    override val placementFeatures: RegionPlacementFeatures,
    val placementVertices: List<WorldCoordinate>
) : ExternalRegionPlacement()
