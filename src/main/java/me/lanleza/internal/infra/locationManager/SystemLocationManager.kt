package me.lanleza.internal.infra.locationManager

/**
 * A location manager that turns the system's location updates on and off.
 */
internal interface SystemLocationManager : ReadOnlySystemLocationManager {
    fun startLocationUpdates()

    fun stopLocationUpdates()

    suspend fun getLastKnownLocation(): SystemLocation?
}
