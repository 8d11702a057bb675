package me.lanleza.internal.services.dataManager.building

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal interface BuildingRepository : DiProvidable {
    /**
     * The building with this id in the current space.
     */
    suspend fun fetchBuilding(buildingId: String): Outcome<Building, LanlezaError>

    /**
     * The buildings within [searchRadiusMeters] of [coordinate]. Buildings are fetched for the
     * wider [fetchRadiusMeters] around it, so later searches inside that area are answered
     * without a request; [requestId] names the search in logs.
     */
    suspend fun searchBuildings(
        spaceId: String,
        coordinate: WorldCoordinate,
        searchRadiusMeters: Float,
        fetchRadiusMeters: Float,
        requestId: String
    ): Outcome<BuildingsSearchResult, LanlezaError>

    /**
     * Drops the cached buildings.
     */
    suspend fun cleanCache()

    /**
     * Drops the areas whose buildings are known, so the next search is fetched.
     */
    fun cleanInMemoryCache()
}
