/*
 * Declares the contract for a geofence strategy: a shared flow of statuses keyed by building, a
 * suspend lookup for one building, switches for building updates, and cleanup.
 */
package me.lanleza.internal.services.geofence.strategy

import kotlinx.coroutines.flow.SharedFlow
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal interface GeofenceStrategy {
    val buildingsGeofences: SharedFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>
    suspend fun getGeofenceStatus(building: GeofenceBuilding): BuildingGeofenceStatus?
    fun enableBuildingUpdates()
    fun disableBuildingUpdates()
    fun clean()
}
