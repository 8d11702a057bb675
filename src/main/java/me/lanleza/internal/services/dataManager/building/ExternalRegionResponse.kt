/*
 * Turns server region responses into model regions, keeping only polygonal placements and
 * resolving entrance ids against the building's entrances.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
internal data class ExternalRegionResponse(
    val id: String,
    val name: String,
    val metadata: String? = null,
    val placements: List<ExternalRegionPlacementResponse>? = listOf()
) {
    /**
     * Only polygonal placements are kept; entrances are matched by id among the building's
     * entrances, and ids with no match are dropped.
     */
    fun toExternalRegion(buildingId: String, entrances: List<Entrance>) = ExternalRegion(
        id = id,
        name = name,
        metadata = metadata,
        placements = placements.orEmpty().mapNotNull { it.toExternalRegionPlacement(buildingId, entrances) }
    )
}

@Serializable
internal data class ExternalRegionPlacementResponse(
    val id: String,
    val shapeType: Int,
    val vertices: List<WorldCoordinateResponse>? = listOf(),
    val features: RegionPlacementFeatures,
    val entrancesIds: List<String>? = listOf()
) {
    /**
     * Returns null for any shape type other than SHAPE_TYPE_POLYGON, and toExternalRegion then
     * drops it. Missing vertex or entrance lists count as empty.
     */
    fun toExternalRegionPlacement(buildingId: String, entrances: List<Entrance>): ExternalRegionPlacement? =
        when (shapeType) {
            // Entrances keep the order of entrancesIds. Each id takes the first entrance with that
            // id, so a repeated id repeats the entrance.
            SHAPE_TYPE_POLYGON -> PolygonalExternalRegionPlacement(
                id = id,
                buildingId = buildingId,
                entrances = entrancesIds.orEmpty().mapNotNull { entranceId -> entrances.find { it.id == entranceId } },
                placementFeatures = features,
                placementVertices = vertices.orEmpty().map { it.toWorldCoordinate() }
            )
            else -> null
        }

    private companion object {
        private const val SHAPE_TYPE_POLYGON = 2
    }
}
