/*
 * Contract for republishing building geofence statuses once they have held for a mutable time
 * limit, with a start call and a suspending stop.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal interface LiveGeofenceStabilizer {
    var stabilityTimeLimitMillis: Long
    val stableGeofences: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>
    fun start()
    suspend fun stop()
}
