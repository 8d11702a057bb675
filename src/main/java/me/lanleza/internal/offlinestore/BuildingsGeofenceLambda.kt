/*
 * Finds geofence data for every building in a search result against one fixed user location. Each
 * result's buildingId goes through the service's checker, and the outcomes for each building are
 * merged into one outcome that holds the list of building and status pairs.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.locationManager.SystemLocation
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.combineOutcomes
import me.lanleza.internal.services.dataManager.building.BuildingsSearchResult
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding

internal class BuildingsGeofenceLambda(private val service: BuildingGeofenceService, private val userLocation: SystemLocation) :
    suspend (BuildingsSearchResult) -> Outcome<List<Pair<GeofenceBuilding, BuildingGeofenceStatus>>, LanlezaError> {

    override suspend fun invoke(result: BuildingsSearchResult) =
        result.results
            .map {
                // Because map is inline, these suspending calls run one after another in list
                // order.
                val outcome = service.checker.findBuildingGeofence(it.buildingId, userLocation)
                return@map outcome
            }
            .combineOutcomes()
}
