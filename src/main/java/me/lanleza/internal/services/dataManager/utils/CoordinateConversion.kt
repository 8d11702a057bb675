package me.lanleza.internal.services.dataManager.utils

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

// WGS-84 semi-major axis [meter] and first eccentricity squared.
private const val EQUATORIAL_RADIUS = 6378137.0
private const val ECCENTRICITY_SQUARED = 0.00669437999014

/**
 * Meters per degree of latitude and of longitude at [latitude] degrees (local tangent plane).
 */
private fun metersPerDegree(latitude: Double): Pair<Double, Double> {
    val latitudeRadians = Math.toRadians(latitude)
    val sinLatitude = sin(latitudeRadians)
    val w = sqrt(1 - ECCENTRICITY_SQUARED * sinLatitude * sinLatitude)
    val meridianRadius = EQUATORIAL_RADIUS * (1 - ECCENTRICITY_SQUARED) / (w * w * w)
    val normalRadius = EQUATORIAL_RADIUS / w
    return Pair(Math.toRadians(meridianRadius), Math.toRadians(normalRadius * cos(latitudeRadians)))
}

/**
 * This point in building coordinates: east/north meters from [origin], turned by
 * [rotationToEnu] degrees (the building's x/y axes are the east/north axes turned by that angle,
 * counterclockwise); z is the height above the origin.
 */
internal fun WorldCoordinate.convertGlobalCoordinateToBuilding(origin: WorldCoordinate, rotationToEnu: Double): IndoorCoordinate {
    val (metersPerLatitude, metersPerLongitude) = metersPerDegree(origin.latitude)
    val east = (longitude - origin.longitude) * metersPerLongitude
    val north = (latitude - origin.latitude) * metersPerLatitude
    val angle = Math.toRadians(rotationToEnu)
    return IndoorCoordinate(
        x = east * cos(angle) + north * sin(angle),
        y = -east * sin(angle) + north * cos(angle),
        z = altitude - origin.altitude
    )
}

/**
 * The inverse of [convertGlobalCoordinateToBuilding].
 */
internal fun IndoorCoordinate.convertBuildingCoordinateToGlobal(origin: WorldCoordinate, rotationToEnu: Double): WorldCoordinate {
    val (metersPerLatitude, metersPerLongitude) = metersPerDegree(origin.latitude)
    val angle = Math.toRadians(rotationToEnu)
    val east = x * cos(angle) - y * sin(angle)
    val north = x * sin(angle) + y * cos(angle)
    return WorldCoordinate(
        latitude = origin.latitude + north / metersPerLatitude,
        longitude = origin.longitude + east / metersPerLongitude,
        altitude = origin.altitude + z
    )
}
