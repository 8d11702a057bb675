/*
 * Decodes regions and their placements and turns them into BuildingRegion values for one building.
 * toRegion keeps the requested building's placements and converts each through toPlacement. A
 * placement is dropped when its shape is unknown or incomplete, and a region is dropped when no
 * placement is left.
 */
package me.lanleza.internal.services.dataManager.region

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.floorTransitions.IndoorCoordinateResponse

@Serializable
internal data class RegionResponse(
    val regionId: String,
    val name: String = "",
    val metadata: String? = null,
    val placements: List<RegionPlacementResponse>? = listOf()
) {
    /**
     * Keeps the placements in [buildingId] whose shape is complete; a region left with none is
     * null.
     */
    fun toRegion(buildingId: BuildingId): BuildingRegion? {
        // Example: placements in buildings A and B, with A requested, keep only A's; if A's only
        // placement is a circle without a radius, that one goes too.
        val buildingPlacements = placements.orEmpty()
            .filter { it.buildingId == buildingId.value }
            .mapNotNull { it.toPlacement() }
        // The empty check comes after the shape filter, so a region with placements in this
        // building but none complete is also null.
        if (buildingPlacements.isEmpty()) {
            return null
        }
        return BuildingRegion(regionId, name, metadata, buildingPlacements)
    }
}

/**
 * A circle (center and radius), a rectangle (two corners) or a polygon (points) on one floor.
 */
@Serializable
internal data class RegionPlacementResponse(
    val placementId: String,
    val buildingId: String,
    val floorIndex: Int,
    val shapeType: String? = null,
    val topRight: List<Double>? = null,
    val bottomLeft: List<Double>? = null,
    val center: List<Double>? = null,
    val radius: Double? = null,
    val points: List<IndoorCoordinateResponse>? = null
) {
    fun toPlacement(): BuildingRegionPlacement? {
        // A circle needs a center of exactly two numbers and a radius, and a rectangle needs both
        // corners of exactly two numbers. Example: a center [1.0, 2.0, 3.0] has size 3 and gives
        // null. A polygon needs at least one point, and each point keeps its height, with 0.0 when
        // missing. Any other or null shape type gives null.
        val shape = when (shapeType) {
            "circular" -> if (center?.size == 2 && radius != null) {
                RegionShape.Circle(IndoorCoordinate(center[0], center[1]), radius)
            } else null
            "rectangular" -> if (topRight?.size == 2 && bottomLeft?.size == 2) {
                RegionShape.Rectangle(IndoorCoordinate(topRight[0], topRight[1]), IndoorCoordinate(bottomLeft[0], bottomLeft[1]))
            } else null
            "polygon" -> points?.takeIf { it.isNotEmpty() }?.let { RegionShape.Polygon(it.map { point -> point.toIndoorCoordinate() }) }
            else -> null
        } ?: return null
        // The placement keeps its own building id, wrapped as a BuildingId, and its floor index.
        return BuildingRegionPlacement(placementId, BuildingId(buildingId), floorIndex, shape)
    }
}
