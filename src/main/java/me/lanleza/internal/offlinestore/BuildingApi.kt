/*
 * Declares the building lookups the offline store can request: searches within a space, by
 * optional text filter or by distance from a coordinate; single-building fetches by server or
 * client id; mapping a server id to its client id; and paged search. Callers receive an Outcome
 * and must handle both branches.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingClientId
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.building.BuildingSearchPage
import me.lanleza.internal.services.dataManager.building.BuildingSearchResult
import me.lanleza.internal.services.dataManager.building.BuildingsSearchResult
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

/**
 * Building lookups and searches. Every call suspends and reports its result as an Outcome, with
 * any failure carried as an LanlezaError.
 */
internal interface BuildingApi : DiProvidable {
    /**
     * A null filter means no text filter is applied to the space's buildings.
     */
    suspend fun searchBuildingsInSpace(filter: String?, spaceId: String?): Outcome<List<BuildingSearchResult>, LanlezaError>

    suspend fun searchBuildingsNearby(spaceId: String?, coordinate: WorldCoordinate, radius: Float): Outcome<List<BuildingSearchResult>, LanlezaError>

    suspend fun getBuildingByClientId(clientId: BuildingClientId, spaceId: String?): Outcome<Building, LanlezaError>

    suspend fun getBuilding(id: BuildingId, spaceId: String?): Outcome<Building, LanlezaError>

    /**
     * Yields the client id as a plain String, not a BuildingClientId.
     */
    suspend fun getClientBuildingId(id: BuildingId): Outcome<String, LanlezaError>

    suspend fun fetchBuildingSearchResults(page: BuildingSearchPage): Outcome<BuildingsSearchResult, LanlezaError>
}
