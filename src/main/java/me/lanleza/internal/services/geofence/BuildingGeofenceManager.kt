package me.lanleza.internal.services.geofence

import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.services.dataModel.geofence.GeofenceMetadataProvider
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

/**
 * The geofence status of the nearby buildings, by the polygonal and by the circular geofence. The
 * polygonal strategy runs while any request id keeps it enabled.
 */
internal interface BuildingGeofenceManager : GeofenceMetadataProvider {
    val polygonalStatus: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>

    val circularStatus: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>>

    fun enablePolygonalStrategy(enable: Boolean, requestId: String)
}
