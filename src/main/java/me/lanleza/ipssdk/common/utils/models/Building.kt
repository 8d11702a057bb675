package me.lanleza.ipssdk.common.utils.models

/**
 * A building with its floors and external regions, in the space it was loaded for: its origin on
 * the globe and rotation to east-north-up (degrees), and its geofence circle.
 */
data class Building(
    val id: BuildingId,
    val name: String,
    val rotation: Double,
    val coordinate: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadius: Double,
    val primaryFloorId: String,
    val spaceId: String,
    val buildingFloors: List<Floor>,
    val buildingExternalRegions: List<ExternalRegion>,
    val isFloorDetectionSupported: Boolean
)
