/*
 * Declares fetching a building's regions and clearing their cache; RegionRepositoryImpl backs it
 * with an in-memory cache.
 */
package me.lanleza.internal.services.dataManager.region

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface RegionRepository : DiProvidable {
    suspend fun fetchRegions(buildingId: String): Outcome<List<BuildingRegion>, LanlezaError>

    suspend fun cleanCache()
}
