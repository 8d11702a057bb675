package me.lanleza.internal.offlinestore

import kotlinx.coroutines.flow.SharedFlow

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

/**
 * Interface for geofence status tracking.
 */
internal interface GeofenceStatusTracker {
    /**
     * Each emission carries the full map of statuses keyed by building, not a single change.
     */
    val statusFlow: SharedFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>

    /**
     * Evaluate the geofence status for the given building.
     * @param building The building for which to evaluate the geofence status.
     * @return The geofence status for the given building.
     */
    suspend fun evaluateStatus(building: GeofenceBuilding): BuildingGeofenceStatus

    /**
     * Evaluate the geofence status for the given building at the given location.
     * @param building The building for which to evaluate the geofence status.
     * @param location The location at which to evaluate the geofence status.
     * @return The geofence status for the given building at the given location.
     */
    suspend fun evaluateStatusAt(
        building: GeofenceBuilding,
        location: SystemLocation
    ): BuildingGeofenceStatus

    /**
     * Reset the status tracker.
     */
    fun reset()
    fun clean()
    fun stop()
}
