/*
 * Serves a building's regions through a DataRepository whose cache lives in memory and whose
 * source calls RegionRest. newInstance wires both from InternalConfig. Clearing the cache only
 * drops held regions, so the next fetch goes back to the source.
 */
package me.lanleza.internal.services.dataManager.region

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.building.asBuildingId

internal class RegionRepositoryImpl(
    private val regionDataRepository: DataRepository<List<BuildingRegion>, BuildingId, LanlezaError>
) : RegionRepository {
    /**
     * The plain building id string is wrapped as a BuildingId key for the repository.
     */
    override suspend fun fetchRegions(buildingId: String): Outcome<List<BuildingRegion>, LanlezaError> =
        regionDataRepository.getData(buildingId.asBuildingId, true)

    override suspend fun cleanCache() {
        regionDataRepository.cleanCache()
    }

    companion object {
        private const val TAG = "RegionRepository"

        /**
         * The memory limit, the cleanup limit and the retry count all come from
         * commonDataRepositoryConfig.
         */
        fun newInstance(internalConfig: InternalConfig) = RegionRepositoryImpl(
            DataRepositoryImpl(
                name = TAG,
                dataName = "Regions",
                cache = InMemoryDataCache(
                    nodesLimit = internalConfig.commonDataRepositoryConfig.inMemoryStorageLimit,
                    cleanupLimit = internalConfig.commonDataRepositoryConfig.inMemoryStorageCleanUpLimit
                ),
                source = SimpleDataSource(
                    sourceName = "RegionSource",
                    maxNumberOfRetries = internalConfig.commonDataRepositoryConfig.retryRequestCount
                ) { buildingId: BuildingId ->
                    di.get<RegionRest>().fetchRegions(buildingId)
                }
            )
        )
    }
}
