/*
 * Serves obstacles through a DataRepository built on ObstaclesSource and on a cache that is also
 * kept directly for cleanup. Reads go through the repository. Cleaning by building, by age or
 * entirely goes straight to the cache. ObstaclesSource takes the space from the current
 * credentials, finds the obstacle map's URL and version in the map metadata, and downloads the
 * obstacles with ObstaclesRest.
 */
package me.lanleza.internal.services.dataManager.obstacles

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.AuthManager
import me.lanleza.internal.services.dataManager.CachedDataStatus
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.DataSource
import me.lanleza.internal.services.dataManager.map.MapRepository

/**
 * Obstacles come from the map's "obstacles" image; the stored copy serves while its version is
 * the one the map metadata names.
 */
internal class ObstaclesRepositoryImpl(
    private val obstaclesDataRepository: DataRepository<ObstaclesRecord, ObstaclesId, LanlezaError>,
    private val obstaclesCache: ObstaclesCache,
) : ObstaclesRepository {
    override suspend fun getObstacles(buildingId: String, floorId: String, mapId: String): Outcome<Obstacles, LanlezaError> =
        obstaclesDataRepository.getData(ObstaclesId(buildingId, floorId, mapId), true).map { it.data }

    override suspend fun cleanData() {
        // Clears the same cache instance that the data repository reads, as wired in newInstance.
        obstaclesCache.clean()
    }

    override suspend fun cleanData(buildingId: String) {
        obstaclesCache.deleteObstacles(buildingId)
    }

    override suspend fun cleanExpiredData(exceptLastDays: Double) {
        obstaclesCache.deleteExpiredObstacles(exceptLastDays)
    }

    /**
     * Fetches the obstacles named by the map metadata.
     */
    private class ObstaclesSource : DataSource<ObstaclesRecord, ObstaclesId, LanlezaError> {
        private val mapRepository: MapRepository by di.inject()
        private val obstaclesRest: ObstaclesRest by di.inject()
        private val authManager: AuthManager by di.inject()

        override suspend fun fetchData(id: ObstaclesId): Outcome<ObstaclesRecord, LanlezaError> {
            // Without credentials there is no space to store under, so the fetch fails with an
            // AuthError before any request.
            val spaceId = authManager.credentials.value?.spaceId ?: return Outcome.Failure(AuthError())
            // Any failure while fetching the metadata is returned as it is.
            return mapRepository.fetchMapMetadata(id.buildingId, id.floorId, id.mapId, false).then { metadata ->
                val obstacleMap = metadata.obstacleMap
                    ?: return@then Outcome.Failure(InternalError("No obstacles map for ${id.mapId}"))
                // The downloaded obstacles are wrapped in a record under the current space and the
                // requested building, floor and map.
                obstaclesRest.getObstacles(obstacleMap.mapUrl, obstacleMap.mapVersion)
                    .map { ObstaclesRecord(spaceId, id.buildingId, id.floorId, id.mapId, it) }
            }
        }

        override suspend fun getCacheStatus(data: ObstaclesRecord): Outcome<CachedDataStatus, LanlezaError> =
            mapRepository.fetchMapMetadata(data.buildingId, data.floorId, data.mapId, false).map { metadata ->
                if (metadata.obstacleMap?.mapVersion == data.data.mapVersion) CachedDataStatus.VALID else CachedDataStatus.OUTDATED
            }
    }

    companion object {
        private const val TAG = "ObstaclesRepository"

        fun newInstance(): ObstaclesRepositoryImpl {
            // One cache object goes both to DataRepositoryImpl and to the repository, so cleanup
            // and reads act on the same stored data.
            val cache = ObstaclesCacheImpl()
            return ObstaclesRepositoryImpl(
                DataRepositoryImpl(name = TAG, dataName = "Obstacles", cache = cache, source = ObstaclesSource()),
                cache
            )
        }
    }
}
