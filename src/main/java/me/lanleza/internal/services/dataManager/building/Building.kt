/*
 * Holds a serializable description of one building, including its origin, geofence, rotation to
 * ENU and floors, and answers floor lookups and coordinate conversions on it. Floor lookups scan
 * the floors list by order or by id. Conversions in both directions pass the same buildingOrigin
 * and rotationToEnu to shared helpers, so both use one frame. String extensions wrap raw ids into
 * BuildingClientId and BuildingId.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.common.WorldCoordinate
import me.lanleza.internal.services.dataManager.utils.convertBuildingCoordinateToGlobal
import me.lanleza.internal.services.dataManager.utils.convertGlobalCoordinateToBuilding

@Serializable
internal data class Building(
    val id: String,
    val name: String,
    val spaceId: String,
    val buildingOrigin: WorldCoordinate,
    val geofenceOrigin: WorldCoordinate,
    val geofenceRadiusMeters: Double,
    val rotationToEnu: Double,
    val primaryFloor: Floor,
    val floors: List<Floor>,
    val externalRegions: List<ExternalRegion>,
    val isFloorDetectionSupported: Boolean,
    val strictModeEnabled: Boolean
) {
    // Buildings are identified by their id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Building) return false
        // Any other differing field, such as floors, is ignored, so edited copies still match in
        // sets and maps.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    fun getFloor(order: Int): Floor? {
        // Returns the first match, or null when no floor has that order.
        return floors.find { it.order == order }
    }

    fun getFloor(id: String): Floor? {
        return floors.find { it.id == id }
    }

    fun convertToIndoor(coordinate: WorldCoordinate): IndoorCoordinate {
        return coordinate.convertGlobalCoordinateToBuilding(buildingOrigin, rotationToEnu)
    }

    fun convertToGlobal(indoorCoordinate: IndoorCoordinate): WorldCoordinate {
        return indoorCoordinate.convertBuildingCoordinateToGlobal(buildingOrigin, rotationToEnu)
    }

    fun convertToGlobal(x: Double, y: Double): WorldCoordinate {
        // Height is fixed at 0.0.
        val interactiveCoordinate = IndoorCoordinate(x, y, 0.0)
        return convertToGlobal(interactiveCoordinate)
    }
}

internal val String.asBuildingClientId: BuildingClientId
    get() {
        return BuildingClientId(this)
    }

internal val String.asBuildingId: BuildingId
    get() {
        return BuildingId(this)
    }
