package me.lanleza.ipssdk.common.utils.models

/**
 * A region outside a building, placed around it; only metadata may be null.
 */
data class ExternalRegion(
    val id: String,
    val name: String,
    val metadata: String?,
    val placements: List<ExternalRegionPlacement>
)

/**
 * Where an external region lies, with the entrances it leads to and what it may do to
 * positioning.
 */
sealed class ExternalRegionPlacement {
    abstract val id: String
    abstract val buildingId: String
    abstract val entrances: List<Entrance>
    abstract val features: RegionPlacementFeatures

    /**
     * The placement's shape kind as stored: 2 for a polygon.
     */
    abstract val shapeType: Int
}

/**
 * A placement shaped as a polygon of globe coordinates.
 */
class PolygonalExternalRegionPlacement(
    override val id: String,
    override val buildingId: String,
    override val entrances: List<Entrance>,
    override val features: RegionPlacementFeatures,
    val vertices: List<WorldCoordinate>
) : ExternalRegionPlacement() {
    override val shapeType: Int
        get() = SHAPE_TYPE

    companion object {
        const val SHAPE_TYPE = 2
    }
}
