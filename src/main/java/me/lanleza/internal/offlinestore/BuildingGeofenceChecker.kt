/*
 * Declares how a building's geofence is found and how a location is rated against it.
 * findBuildingGeofence suspends and gives back the building with its status, or an error.
 * getGeofenceStatus works at once on a building the caller already holds.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal interface BuildingGeofenceChecker : DiProvidable {

    suspend fun findBuildingGeofence(
        buildingId: String,
        location: SystemLocation
    ): Outcome<Pair<GeofenceBuilding, BuildingGeofenceStatus>, LanlezaError>

    fun getGeofenceStatus(
        building: GeofenceBuilding,
        location: SystemLocation
    ) : BuildingGeofenceStatus
}
