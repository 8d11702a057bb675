package me.lanleza.internal.infra.locationManager

/**
 * A location from the system's location services: degrees of latitude and longitude, and the
 * horizontal accuracy (the radius of likely positions) in meters.
 */
internal data class SystemLocation(
    val latitude: Double,
    val longitude: Double,
    val horizontalAccuracy: Double
)
