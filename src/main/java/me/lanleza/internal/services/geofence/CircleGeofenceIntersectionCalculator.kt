package me.lanleza.internal.services.geofence

import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal class CircleGeofenceIntersectionCalculator : GeofenceIntersectionCalculator {
    /**
     * @param origin the origin center
     * @param location the location center
     * @param searchRadiusMeters the intersection threshold in distance from the center, i.e. geofence radius
     * @param locationRadiusMeters the location radius area
     */
    override fun calculateIntersectionPercentage(
        origin: WorldCoordinate,
        location: WorldCoordinate,
        searchRadiusMeters: Double,
        locationRadiusMeters: Double
    ): Double {
        // Overlap of the two radii along the line between the centers. Example: radii 5 and 10
        // with centers 12 apart give 5 + 10 - 12 = 3, so 3 / 10 * 100 = 30%.
        val intersectionLengthMeters: Double = locationRadiusMeters + searchRadiusMeters - origin.distanceTo(location)
        // Returns 0.0 when the circles are apart. It also returns 0.0 for a non-positive search
        // radius, which avoids dividing by zero.
        return if (intersectionLengthMeters >= 0 && searchRadiusMeters > 0) 100 * (intersectionLengthMeters / searchRadiusMeters)
        else 0.0
    }
}
