/*
 * Declares the suspending building lookups: text or location search within a space, fetching one
 * building by its server or client id, paged search results, and mapping a building id to its
 * client id. Every call returns an Outcome with either the value or a LanlezaError.
 */
package me.lanleza.internal.services.dataManager.building

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal interface BuildingRest : DiProvidable {
    suspend fun searchBuilding(filter: String?, spaceId: String): Outcome<List<BuildingSearchResult>, LanlezaError>

    suspend fun searchBuildingByLocation(
        spaceId: String,
        location: WorldCoordinate,
        fetchRadiusMeters: Float
    ): Outcome<List<BuildingSearchResult>, LanlezaError>

    suspend fun fetchBuilding(buildingId: BuildingId, spaceId: String): Outcome<Building, LanlezaError>

    /**
     * Overloads the fetch above; the parameter type alone, BuildingClientId instead of BuildingId,
     * selects which id the lookup uses.
     */
    suspend fun fetchBuilding(buildingClientId: BuildingClientId, spaceId: String): Outcome<Building, LanlezaError>
    suspend fun fetchBuildingSearchResults(page: BuildingSearchPage): Outcome<BuildingsSearchResult, LanlezaError>
    suspend fun fetchClientBuildingId(buildingId: BuildingId): Outcome<String, LanlezaError>
}
