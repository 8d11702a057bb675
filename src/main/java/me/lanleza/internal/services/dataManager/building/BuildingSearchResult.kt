package me.lanleza.internal.services.dataManager.building

import me.lanleza.internal.services.dataManager.common.WorldCoordinate

/**
 * A building as a search lists it: enough to place it and its geofence circle on the globe.
 */
internal data class BuildingSearchResult(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double,
    val buildingOrigin: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadius: Float,
    val primaryFloorId: String
) {
    /**
     * True when the building's geofence origin lies within [radiusMeters] of [location].
     */
    fun isInsideRadius(location: WorldCoordinate, radiusMeters: Float): Boolean =
        geofenceOrigin.distanceTo(location) <= radiusMeters
}
