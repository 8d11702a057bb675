/*
 * Turns a building search result into a list of geofence buildings by converting each entry in
 * order; an empty result gives an empty list.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataManager.building.BuildingsSearchResult
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.internal.services.geofence.models.toGeofenceBuilding

internal object GeofenceBuildingsMapper : (BuildingsSearchResult) -> List<GeofenceBuilding> {
    override fun invoke(buildingsSearchResult: BuildingsSearchResult): List<GeofenceBuilding> {
        return buildingsSearchResult.results.map {
            it.toGeofenceBuilding()
        }
    }
}
