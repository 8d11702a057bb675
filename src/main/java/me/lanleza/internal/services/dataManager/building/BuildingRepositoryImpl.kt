/*
 * Serves single-building lookups and radius searches. Lookups go through the data repository,
 * whose in-memory cache and retrying source are built in newInstance. Searches first check the
 * areas already fetched and held in knownAreas. On a miss, the search fetches the wider fetch
 * radius over REST, records that area, and then narrows the buildings to the search radius. The
 * two clean methods are independent: cleanCache empties only the repository cache, and
 * cleanInMemoryCache only forgets known areas.
 */
package me.lanleza.internal.services.dataManager.building

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.AuthManager
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

internal class BuildingRepositoryImpl(
    private val buildingDataRepository: DataRepository<Building, BuildingId, LanlezaError>
) : BuildingRepository {
    private val logger: Logger by di.inject()
    private val buildingRest: BuildingRest by di.inject()
    /**
     * Fetched search areas in insertion order. Every access locks on the list itself, and entries
     * leave only through cleanInMemoryCache, so repeated or overlapping fetches keep adding areas.
     */
    private val knownAreas = mutableListOf<KnownArea>()

    override suspend fun fetchBuilding(buildingId: String): Outcome<Building, LanlezaError> =
        buildingDataRepository.getData(buildingId.asBuildingId, true)

    override suspend fun searchBuildings(
        spaceId: String,
        coordinate: WorldCoordinate,
        searchRadiusMeters: Float,
        fetchRadiusMeters: Float,
        requestId: String
    ): Outcome<BuildingsSearchResult, LanlezaError> {
        // Copies the list under the lock so that defineSearchStatus runs unlocked. The first area,
        // oldest first, that reports Inside answers the search.
        val known = synchronized(knownAreas) { knownAreas.toList() }
            .map { it.defineSearchStatus(coordinate, searchRadiusMeters) }
            .firstOrNull { it is SearchStatus.Inside }
        if (known is SearchStatus.Inside) {
            logger.d(TAG, "searchBuildings($requestId): answered from a known area")
            return Outcome.Success(known.buildings)
        }
        logger.d(TAG, "searchBuildings($requestId): fetching buildings within $fetchRadiusMeters m")
        return buildingRest.searchBuildingByLocation(spaceId, coordinate, fetchRadiusMeters).map { buildings ->
            val area = KnownArea(coordinate, fetchRadiusMeters, buildings)
            // The area is recorded before the result is narrowed, so a later search that it covers
            // skips the request.
            synchronized(knownAreas) { knownAreas.add(area) }
            when (val status = area.defineSearchStatus(coordinate, searchRadiusMeters)) {
                is SearchStatus.Inside -> status.buildings
                // Falls back to filtering by geofence origin: with fetch radius 500 and search
                // radius 100, only buildings whose geofence origin lies at most 100 m from the
                // coordinate are returned.
                SearchStatus.Outside -> BuildingsSearchResult(buildings.filter { it.isInsideRadius(coordinate, searchRadiusMeters) }, null)
            }
        }
    }

    override suspend fun cleanCache() {
        buildingDataRepository.cleanCache()
    }

    override fun cleanInMemoryCache() {
        synchronized(knownAreas) { knownAreas.clear() }
    }

    companion object {
        private const val TAG = "BuildingRepository"

        /**
         * Buildings are cached in memory within the shared repository limits; a fetch needs the
         * space of the current credentials.
         */
        fun newInstance(internalConfig: InternalConfig) = BuildingRepositoryImpl(
            DataRepositoryImpl(
                name = TAG,
                dataName = "Building",
                cache = InMemoryDataCache(
                    nodesLimit = internalConfig.commonDataRepositoryConfig.inMemoryStorageLimit,
                    cleanupLimit = internalConfig.commonDataRepositoryConfig.inMemoryStorageCleanUpLimit
                ),
                source = SimpleDataSource(
                    sourceName = "BuildingSource",
                    maxNumberOfRetries = internalConfig.commonDataRepositoryConfig.retryRequestCount
                ) { buildingId: BuildingId ->
                    val spaceId = di.get<AuthManager>().credentials.value?.spaceId
                        ?: return@SimpleDataSource Outcome.Failure(AuthError())
                    // Runs once per attempt, after reading the space id from the current
                    // credentials. When they hold none, the attempt fails with AuthError, which
                    // the source retries like any other failure.
                    di.get<BuildingRest>().fetchBuilding(buildingId, spaceId)
                }
            )
        )
    }
}
