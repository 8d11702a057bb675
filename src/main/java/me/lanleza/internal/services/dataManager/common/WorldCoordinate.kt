package me.lanleza.internal.services.dataManager.common

import kotlinx.serialization.Serializable
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.services.dataManager.utils.computeDistance

/**
 * A point on the globe in degrees of latitude and longitude; altitude is in meters.
 */
@Serializable
data class WorldCoordinate(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val altitude: Double = 0.0,
) : java.io.Serializable {

    /**
     * Distance in meters over the WGS-84 ellipsoid on latitude and longitude only; altitude plays
     * no part.
     */
    fun distanceTo(other: WorldCoordinate): Double =
        computeDistance(latitude, longitude, other.latitude, other.longitude)

    companion object {
        private const val serialVersionUID = 1L
    }
}

/**
 * The device location as a coordinate for the geofence checks, which use latitude and longitude
 * only, so the altitude is left at 0.0.
 */
internal fun SystemLocation.toWorldCoordinate(): WorldCoordinate =
    WorldCoordinate(latitude = latitude, longitude = longitude)
