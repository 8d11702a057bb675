package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.locationManager.ReadOnlySystemLocationManager
import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.services.dataModel.geofence.PolygonBasedStrategyConfig

/**
 * What the building geofence lambdas work with: the location updates, the polygon strategy's
 * config (its location throttling), the checker that finds a building's geofence, and the handler
 * of each throttled location update.
 */
internal interface BuildingGeofenceService {
    val locationService: ReadOnlySystemLocationManager
    val config: PolygonBasedStrategyConfig
    val checker: BuildingGeofenceChecker

    suspend fun onLocationUpdate(buildingId: String, location: SystemLocation)
}
