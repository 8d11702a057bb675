/*
 * Serves map metadata, with or without an image, for a building, floor and map id triple by
 * wrapping two generic data repositories keyed by MapFetchData. Each fetch moves onto the
 * provider's IO context, delegates to its repository's getData, and logs success or failure with
 * the map id before returning the Outcome unchanged. Cleanup calls go to both repositories. The
 * companion factory builds both repositories around one in-memory cache and one retrying remote
 * source, and adapters let the with-image repository reuse them.
 */
package me.lanleza.internal.services.dataManager.map

import kotlinx.coroutines.withContext
import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.offlinestore.MapMetadataRemoteSource
import me.lanleza.internal.offlinestore.MapMetadataWithImageSource
import me.lanleza.internal.offlinestore.MetadataCacheAdapter
import me.lanleza.internal.services.config.InternalConfig
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.DataRepositoryImpl
import me.lanleza.internal.services.dataManager.InMemoryDataCache
import me.lanleza.internal.services.dataManager.SimpleDataSource
import me.lanleza.internal.services.elog.ELog

internal class MapRepositoryImpl(
    private val mapMetadataRepository: DataRepository<MapMetadata, MapFetchData, LanlezaError>,
    private val mapMetadataWithImageRepository: DataRepository<MapMetadataWithImage, MapFetchData, LanlezaError>
) : MapRepository {
    /**
     * Both fields are resolved through a delegate from the DI container, so it must hold a
     * CoroutineContextProvider and an ELog before any fetch runs.
     */
    private val coroutineContextProvider: CoroutineContextProvider by getDi().inject()
    private val eLog: ELog by getDi().inject()

    override suspend fun cleanCache() {
        mapMetadataRepository.cleanCache()
        mapMetadataWithImageRepository.cleanCache()
    }

    /**
     * The three ids form the same MapFetchData key that both fetch methods build, so one call
     * removes that entry from both repositories.
     */
    override suspend fun cleanData(buildingId: String, floorId: String, mapId: String) {
        val data = MapFetchData(buildingId, floorId, mapId)
        mapMetadataRepository.cleanData(data)
        mapMetadataWithImageRepository.cleanData(data)
    }

    override suspend fun fetchMapMetadata(
        buildingId: String,
        floorId: String,
        mapId: String,
        forceRefresh: Boolean
    ): Outcome<MapMetadata, LanlezaError> {
        // The work runs on the IO context, and the also block only logs, so the caller gets
        // exactly the Outcome that getData returned.
        return withContext(coroutineContextProvider.io) {
            mapMetadataRepository.getData(
                MapFetchData(buildingId, floorId, mapId),
                forceRefresh
            ).also { outcome ->
                outcome.onSuccess {
                    eLog.d(tag = TAG, message = "Get mapFullData", params = mapOf(
                        "mapId" to mapId
                    ))
                }
                outcome.onFailure {
                    // Only the map id and the error message are logged, without the building and
                    // floor ids.
                    eLog.e(tag = TAG, message = "Failed to get mapFullData", params = mapOf(
                        "mapId" to mapId,
                        "errorMessage" to it.message
                    ))
                }
            }
        }
    }

    override suspend fun fetchMapMetadataWithImage(
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MapMetadataWithImage, LanlezaError> {
        // Passes true where fetchMapMetadata passes forceRefresh, so every with-image fetch
        // requests a refresh instead of a cached value.
        return withContext(coroutineContextProvider.io) {
            mapMetadataWithImageRepository.getData(
                MapFetchData(buildingId, floorId, mapId),
                true
            ).also { outcome ->
                outcome.onSuccess {
                    eLog.d(tag = TAG, message = "Get MapMetadataWithImage", params = mapOf(
                        "mapId" to mapId
                    ))
                }
                outcome.onFailure {
                    eLog.e(tag = TAG, message = "Failed to get MapMetadataWithImage", params = mapOf(
                        "mapId" to mapId,
                        "errorMessage" to it.message
                    ))
                }
            }
        }
    }

    companion object {
        private const val TAG = "MapRepository"

        fun createRepository(config: InternalConfig): MapRepositoryImpl {
            // The size and clean-up limits come from the shared repository config, while the entry
            // lifetime uses the map-specific expiration in milliseconds.
            val cache = InMemoryDataCache<MapMetadata, MapFetchData>(
                config.commonDataRepositoryConfig.inMemoryStorageLimit,
                config.commonDataRepositoryConfig.inMemoryStorageCleanUpLimit,
                config.mapMetadataExpirationTimeMillis
            )
            val mapMetadataSource = SimpleDataSource(
                sourceName = "MapMetadataSource",
                maxNumberOfRetries = config.commonDataRepositoryConfig.retryRequestCount
            ) { data: MapFetchData ->
                val mapMetadataRemoteSource: MapMetadataRemoteSource = getDi().get()
                return@SimpleDataSource mapMetadataRemoteSource.fetchMapMetadata(
                    data.buildingId,
                    data.floorId,
                    data.mapId
                )
            }
            // The with-image repository wraps the same cache and source as the metadata repository.
            return MapRepositoryImpl(
                DataRepositoryImpl(TAG, "MapMetadata", cache, mapMetadataSource),
                DataRepositoryImpl(TAG, "MapMetadataWithImage", MetadataCacheAdapter(cache), MapMetadataWithImageSource(mapMetadataSource)),
            )
        }
    }
}
