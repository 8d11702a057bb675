/*
 * Extends the geofence contract with switches for live location updates.
 */
package me.lanleza.internal.services.geofence.strategy

internal interface LiveGeofenceStrategy : GeofenceStrategy {
    fun enableLiveLocationUpdates()
    fun disableLiveLocationUpdates()
}
