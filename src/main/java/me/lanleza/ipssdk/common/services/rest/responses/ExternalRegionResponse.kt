/*
 * Holds the server's external region responses and their placements, which toExternalRegion turns
 * into the SDK's ExternalRegion model. Only polygonal placements are kept, their entrance ids are
 * resolved against the entrances passed in, and their vertices go through toWorldCoordinate.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.common.utils.models.ExternalRegion
import me.lanleza.ipssdk.common.utils.models.PolygonalExternalRegionPlacement
import me.lanleza.ipssdk.common.utils.models.RegionPlacementFeatures

/**
 * placements may be absent or explicitly null, and orEmpty turns both cases into no placements.
 */
@Serializable
internal data class ExternalRegionResponse(
    val id: String,
    val name: String,
    val metadata: String? = null,
    val placements: List<ExternalRegionPlacementResponse>? = emptyList()
) {
    /**
     * Only polygonal placements are kept; entrance ids with no matching entrance are dropped.
     */
    fun toExternalRegion(buildingId: String, entrances: List<Entrance>) = ExternalRegion(
        id = id,
        name = name,
        metadata = metadata,
        placements = placements.orEmpty().mapNotNull { placement ->
            if (placement.shapeType != SHAPE_TYPE_POLYGON) return@mapNotNull null
            // Example: entrancesIds [a, b] with only a among the entrances yields one entrance; a
            // null list yields none.
            PolygonalExternalRegionPlacement(
                id = placement.id,
                buildingId = buildingId,
                entrances = placement.entrancesIds.orEmpty().mapNotNull { entranceId -> entrances.find { it.id == entranceId } },
                features = placement.features,
                vertices = placement.vertices.orEmpty().map { it.toWorldCoordinate() }
            )
        }
    )

    private companion object {
        // A placement with any other shapeType is skipped entirely.
        private const val SHAPE_TYPE_POLYGON = 2
    }
}

@Serializable
internal data class ExternalRegionPlacementResponse(
    val id: String,
    val shapeType: Int,
    val vertices: List<WorldCoordinateResponse>? = emptyList(),
    val features: RegionPlacementFeatures,
    val entrancesIds: List<String>? = emptyList()
)
