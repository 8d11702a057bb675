package me.lanleza.internal.services.geofence

import me.lanleza.internal.services.dataManager.common.WorldCoordinate

/**
 * How much of a building's geofence circle a location circle covers, in percent of the geofence
 * radius.
 */
internal interface GeofenceIntersectionCalculator {
    fun calculateIntersectionPercentage(
        origin: WorldCoordinate,
        location: WorldCoordinate,
        searchRadiusMeters: Double,
        locationRadiusMeters: Double
    ): Double
}
