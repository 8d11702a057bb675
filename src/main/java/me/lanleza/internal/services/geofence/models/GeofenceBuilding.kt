package me.lanleza.internal.services.geofence.models

import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingSearchResult
import me.lanleza.internal.services.dataManager.building.ExternalRegion
import me.lanleza.internal.services.dataManager.building.PolygonalExternalRegionPlacement
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

/**
 * A building as the geofence checks see it: its circle (origin and radius) and, when the full
 * building was loaded, its external regions. A search result carries no regions, so they are null.
 */
data class GeofenceBuilding internal constructor(
    val id: String,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadiusMeters: Double,
    internal val externalRegions: List<ExternalRegion>?,
) {
    /**
     * True when some region has a polygonal placement that may start positioning, the same
     * placements the polygonal status check uses.
     */
    fun hasPositioningFeature(): Boolean =
        externalRegions.orEmpty().any { region ->
            region.placements.filterIsInstance<PolygonalExternalRegionPlacement>()
                .any { it.placementFeatures.canStartPositioning }
        }
}

internal fun Building.toGeofenceBuilding() = GeofenceBuilding(
    id = id,
    geofenceOrigin = geofenceOrigin,
    geofenceRadiusMeters = geofenceRadiusMeters,
    externalRegions = externalRegions,
)

internal fun BuildingSearchResult.toGeofenceBuilding() = GeofenceBuilding(
    id = buildingId,
    geofenceOrigin = geofenceOrigin,
    geofenceRadiusMeters = geofenceRadius.toDouble(),
    externalRegions = null,
)
