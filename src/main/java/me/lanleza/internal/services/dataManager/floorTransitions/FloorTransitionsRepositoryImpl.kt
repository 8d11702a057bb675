/*
 * Serves floor transitions per building through a data repository whose memory cache and source
 * are built in newInstance. cleanCache empties that cache.
 */
package me.lanleza.internal.services.dataManager.floorTransitions

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.building.asBuildingId

internal class FloorTransitionsRepositoryImpl(
    private val floorTransitionsDataRepository: DataRepository<FloorTransitions, BuildingId, LanlezaError>
) : FloorTransitionsRepository {
    /**
     * Passes the id through asBuildingId to the repository; that is the key type its source also
     * receives.
     */
    override suspend fun fetchFloorTransitions(buildingId: String): Outcome<FloorTransitions, LanlezaError> =
        floorTransitionsDataRepository.getData(buildingId.asBuildingId, true)

    override suspend fun cleanCache() {
        floorTransitionsDataRepository.cleanCache()
    }

    /**
     * With maxNumberOfRetries at 1, the source's retry loop never runs, so a failed fetch is
     * returned after one attempt. The cache uses InMemoryDataCache's default limits, not the
     * configured ones that buildings use.
     */
    companion object {
        private const val TAG = "FloorTransitionsRepository"

        /**
         * Transitions are kept in memory and fetched once per building.
         */
        fun newInstance() = FloorTransitionsRepositoryImpl(
            DataRepositoryImpl(
                name = TAG,
                dataName = "FloorTransitions",
                cache = InMemoryDataCache(),
                source = SimpleDataSource(sourceName = "FloorTransitionsSource", maxNumberOfRetries = 1) { buildingId: BuildingId ->
                    di.get<FloorTransitionsRest>().fetchFloorTransitions(buildingId)
                }
            )
        )
    }
}
