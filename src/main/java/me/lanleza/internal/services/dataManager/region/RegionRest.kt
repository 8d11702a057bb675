/*
 * Declares the network call for a building's regions; RegionRepositoryImpl's source resolves it
 * from DI on each fetch.
 */
package me.lanleza.internal.services.dataManager.region

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.BuildingId

internal interface RegionRest : DiProvidable {
    suspend fun fetchRegions(buildingId: BuildingId): Outcome<List<BuildingRegion>, LanlezaError>
}
