/*
 * Holds one building record decoded from a REST response and turns it into the SDK's building
 * models. It offers two conversions: a light search result, and a full Building that also builds
 * its floors, entrances and external regions. Both replace missing rotation, radius and altitude
 * values with zero.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.utils.default_
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.models.PostProcessable
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

/**
 * The list fields default to empty only when the key is absent; an explicit JSON null still
 * arrives as null, which is why each use below falls back with ?: emptyList().
 */
@Serializable
internal data class BuildingsResponse(
    val buildingId: String,
    val buildingName: String,
    val buildingToEnuRotation: Double?,
    val buildingOrigin: WorldCoordinateResponse,
    val geofenceOrigin: WorldCoordinateResponse,
    val geofenceRadius: Float?,
    val primaryFloorId: String,
    val floors: List<FloorResponse>? = emptyList(),
    val entrances: List<EntranceResponse>? = emptyList(),
    val externalRegions: List<ExternalRegionResponse>? = emptyList(),
    val isFloorDetectionSupported: Boolean? = null
) : PostProcessable {

    /**
     * Floors, entrances, external regions and the floor-detection flag are left out here; only
     * identity, origins, geofence and primary floor are carried over.
     */
    fun toBuildingSearchResultV4(): BuildingsSearchResultV4 {
        return BuildingsSearchResultV4(
            buildingId,
            buildingName,
            buildingToEnuRotation ?: 0.0,
            WorldCoordinate(
                buildingOrigin.latitude,
                buildingOrigin.longitude,
                buildingOrigin.altitude.default_(0.0)
            ),
            WorldCoordinate(
                geofenceOrigin.latitude,
                geofenceOrigin.longitude,
                geofenceOrigin.altitude.default_(0.0)
            ),
            geofenceRadius ?: 0.0F,
            primaryFloorId
        )
    }

    @Throws(RestException::class)
    fun toBuildingV4(spaceId: String): Building {
        val id = BuildingId(buildingId)
        // Entrances are converted once, and this one list is handed to every floor and external
        // region below, so all of them see the same entrances.
        val entranceList = entrances?.map { it.toEntrance() } ?: emptyList()

        return Building(
            id,
            buildingName,
            buildingToEnuRotation ?: 0.0,
            WorldCoordinate(
                buildingOrigin.latitude,
                buildingOrigin.longitude,
                buildingOrigin.altitude.default_(0.0)
            ),
            WorldCoordinate(
                geofenceOrigin.latitude,
                geofenceOrigin.longitude,
                geofenceOrigin.altitude.default_(0.0)
            ),
            geofenceRadius?.toDouble() ?: 0.0,
            primaryFloorId,
            spaceId,
            floors?.map { it.toFloor(buildingId, entranceList) } ?: emptyList(),
            externalRegions?.map { it.toExternalRegion(buildingId, entranceList) } ?: emptyList(),
            isFloorDetectionSupported ?: false
        )
    }
}
