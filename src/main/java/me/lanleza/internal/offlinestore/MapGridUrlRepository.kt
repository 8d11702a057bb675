/*
 * Serves map grid URLs through a generic data repository that pairs an in-memory cache with a
 * remote source. The create factory takes the cache expiration time and retry count from the
 * config. It builds a source that calls the map grid API with each request's building, floor,
 * floor number and type, then wraps cache and source in a DataRepositoryImpl. getMapGridUrl hands
 * each request and its force-refresh flag straight to that repository.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource
import me.lanleza.internal.services.dataManager.mapGrid.MapGridUrl

internal class MapGridUrlRepository(
    private val mapGridUrlDataRepository: DataRepository<MapGridUrl, MapGridRequest2, LanlezaError>
) : MapGridUrlProvider {
    /**
     * forceRefresh is forwarded unchanged, and the repository decides how it affects cache use.
     */
    override suspend fun getMapGridUrl(request: MapGridRequest2, forceRefresh: Boolean): Outcome<MapGridUrl, LanlezaError> {
        return mapGridUrlDataRepository.getData(request, forceRefresh)
    }

    companion object {
        fun create(config: InternalConfig): MapGridUrlRepository {
            val dataCache = InMemoryDataCache<MapGridRequest2, MapGridUrl>(
                recentMemoryDataExpirationTimeMillis = config.mapGridUrlExpirationTimeMillis
            )
            val serverDataSource = SimpleDataSource(
                type = "MapGridUrlSource",
                retryRequestCount = config.commonDataRepositoryConfig.retryRequestCount
            ) { request ->
                di.get(MapGridApi::class).fetchMapGridUrl(request.buildingId, request.floorId, request.floorNumber, request.type)
            }

            val repository = DataRepositoryImpl(
                tag = "MapGridUrlRepository",
                type = "MapGridUrl",
                dataCache =  dataCache,
                dataSource = serverDataSource
            )

            return MapGridUrlRepository(repository)
        }
    }
}
