package me.lanleza.ipssdk.common.utils

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.offlinestore.GeoDistanceCalculator
import me.lanleza.internal.services.dataManager.building.Building

internal class UtilsImpl : Utils {
    /**
     * Measures the distance from the building's geofence origin along the ellipsoid; a location on
     * the circle counts as inside.
     */
    override fun isInside(building: Building, location: SystemLocation): Boolean {
        val distanceMeters = GeoDistanceCalculator.vincentyDistance(
            building.geofenceOrigin.latitude,
            building.geofenceOrigin.longitude,
            location.latitude,
            location.longitude
        )
        return distanceMeters <= building.geofenceRadiusMeters
    }
}
