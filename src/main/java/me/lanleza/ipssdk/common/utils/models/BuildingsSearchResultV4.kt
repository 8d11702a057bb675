package me.lanleza.ipssdk.common.utils.models

/**
 * A building as a search lists it: its place on the globe and its geofence circle.
 */
data class BuildingsSearchResultV4(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double,
    val buildingOrigin: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadius: Float,
    val primaryFloorId: String
)
