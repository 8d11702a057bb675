package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataManager.common.WorldCoordinate
import me.lanleza.internal.services.geofence.GeofenceIntersectionCalculator

/**
 * This class is used to calculate the intersection percentage between a location and the geofencing area.
 */
internal class IntersectionPercentageCalculator : GeofenceIntersectionCalculator {
    override fun calculateIntersectionPercentage(
        origin: WorldCoordinate,
        location: WorldCoordinate,
        searchRadiusMeters: Double,
        locationRadiusMeters: Double
    ): Double {
        val intersectionLength = (locationRadiusMeters + searchRadiusMeters) - origin.distanceTo(location)
        // Example: search radius 10, location radius 5 and distance 12 give (15-12)/10*100 = 30. A zero radius or
        // a distance past radius+buffer gives 0. Results can exceed 100.
        return if (intersectionLength >= 0 && searchRadiusMeters > 0) intersectionLength/searchRadiusMeters * PERCENTAGE else 0.0
    }

    companion object {
        private const val PERCENTAGE = 100
    }
}
