package me.lanleza.internal.infra.locationManager

import me.lanleza.internal.services.dataManager.utils.computeDistance

/**
 * A location from the system's location services: degrees of latitude and longitude, and the
 * horizontal accuracy (the radius of likely positions) in meters.
 */
internal data class SystemLocation(
    val latitude: Double,
    val longitude: Double,
    val horizontalAccuracy: Double
) {
    /**
     * Distance in meters to the given point over the WGS-84 ellipsoid.
     */
    fun distanceTo(latitude: Double, longitude: Double): Double =
        computeDistance(this.latitude, this.longitude, latitude, longitude)
}
