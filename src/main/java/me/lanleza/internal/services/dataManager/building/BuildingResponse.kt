/*
 * Holds a building record decoded with kotlinx.serialization and converts it into a Building for a
 * given space, first mapping entrances and then floors and external regions, which both receive
 * the mapped entrances.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
internal data class BuildingResponse(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double?,
    val buildingOrigin: WorldCoordinateResponse,
    val geofenceOrigin: WorldCoordinateResponse,
    val geofenceRadius: Float?,
    val primaryFloorId: String,
    val floors: List<FloorResponse> = listOf(),
    val entrances: List<EntranceResponse>? = listOf(),
    val externalRegions: List<ExternalRegionResponse>? = listOf(),
    val autoFloorDetection: Boolean,
    val strictModeEnabled: Boolean
) {
    /**
     * The caller supplies spaceId because the decoded record has no field for it.
     */
    fun toBuilding(spaceId: String): Building {
        // A null entrance list becomes empty, so floor and region mapping always get a non-null
        // list.
        val entrances = this.entrances?.map { it.toEntrance() } ?: listOf()
        val floors = floors.map { it.toFloor(entrances) }
        // The primary floor must be among the mapped floors; otherwise conversion fails with
        // NoSuchElementException.
        val primaryFloor = floors.firstOrNull { it.id == primaryFloorId }
            ?: throw NoSuchElementException("missing primary floor")

        // A missing geofence radius or rotation becomes 0.0, and a null region list becomes empty.
        return Building(
            id = buildingId,
            name = buildingName,
            spaceId = spaceId,
            buildingOrigin = buildingOrigin.toWorldCoordinate(),
            geofenceOrigin = geofenceOrigin.toWorldCoordinate(),
            geofenceRadiusMeters = geofenceRadius?.toDouble() ?: 0.0,
            rotationToEnu = buildingToEnuRotation ?: 0.0,
            primaryFloor = primaryFloor,
            floors = floors,
            externalRegions = externalRegions?.map { it.toExternalRegion(buildingId, entrances) } ?: listOf(),
            isFloorDetectionSupported = autoFloorDetection,
            strictModeEnabled = strictModeEnabled
        )
    }
}
