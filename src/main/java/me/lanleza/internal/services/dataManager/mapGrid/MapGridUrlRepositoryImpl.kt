/*
 * Serves map grid URLs by passing each lookup, with its id and allowOutdated flag unchanged, to a
 * generic data repository. The companion factory builds that repository from an in-memory cache,
 * whose expiry time comes from the config, and a source that fetches over REST with the configured
 * retry count. Caching, expiry and retry behaviour therefore all live in DataRepositoryImpl and
 * its parts.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource

internal class MapGridUrlRepositoryImpl(
    private val mapGridUrlDataRepository: DataRepository<MapGridUrl, MapGridUrlId, LanlezaError>
) : MapGridUrlRepository {
    override suspend fun getMapGridUrl(
        mapGridUrlId: MapGridUrlId,
        allowOutdated: Boolean
    ): Outcome<MapGridUrl, LanlezaError> =
        mapGridUrlDataRepository.getData(mapGridUrlId, allowOutdated)

    companion object {
        // Used as the repository name passed to DataRepositoryImpl.
        private const val TAG = "MapGridUrlRepository"
        // The fetch lambda looks up MapGridRest from DI each time it runs, not when the factory is
        // called, so MapGridRest only has to be registered before the first fetch.
        fun newInstance(config: InternalConfig) = MapGridUrlRepositoryImpl(
            mapGridUrlDataRepository =
            DataRepositoryImpl(
                name = TAG,
                dataName = "MapGridUrl",
                cache =
                InMemoryDataCache<MapGridUrl, MapGridUrlId>(
                    expirationTimeMillis = config.mapGridUrlExpirationTimeMillis
                ),
                source =
                SimpleDataSource<MapGridUrl, MapGridUrlId, LanlezaError>(
                    sourceName = "MapGridUrlSource",
                    maxNumberOfRetries = config.commonDataRepositoryConfig.retryRequestCount,
                    fetchBlock = { id -> getDi().get(MapGridRest::class).getMapGridURL(id.mapId, id.engineVersion, id.mapGridVersion, id.mapGridType) }
                )
            )
        )
    }
}
