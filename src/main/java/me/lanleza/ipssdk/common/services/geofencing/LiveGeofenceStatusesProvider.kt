/*
 * Exposes the current geofence status of each building as a StateFlow map keyed by building.
 */
package me.lanleza.ipssdk.common.services.geofencing

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal interface LiveGeofenceStatusesProvider {
    val geofenceStatuses: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>
}
