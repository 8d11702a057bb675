package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataManager.common.WorldCoordinate
import me.lanleza.internal.services.geofence.GeofenceIntersectionCalculator

/**
 * This class is used to calculate the intersection percentage between a location and the geofencing area.
 */
class IntersectionPercentageCalculator : GeofenceIntersectionCalculator {
    override fun calculateIntersectionPercentage(
        origin: WorldCoordinate,
        location: WorldCoordinate,
        radius: Double,
        buffer: Double
    ): Double {
        val intersectionLength = (buffer + radius) - origin.distanceTo(location)
        // Example: radius 10, buffer 5 and distance 12 give (15-12)/10*100 = 30. A zero radius or
        // a distance past radius+buffer gives 0. Results can exceed 100.
        return if (intersectionLength >= 0 && radius > 0) intersectionLength/radius * PERCENTAGE else 0.0
    }

    companion object {
        private const val PERCENTAGE = 100
    }
}
