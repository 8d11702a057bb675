/*
 * Loads map grid records, turns them into usable grids, and removes cached grid data on request.
 * getMapGrid builds a MapGridRequest and asks the data repository for the record with a forced
 * fetch. It then chains DecryptedMapGridHandler, which runs the record's data, vector and tag
 * through the MapGridParser and drops that request's cache entry when parsing fails. The clean
 * methods pass straight to MapGridCache, by map id, by expiration time, or for everything.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.config.InternalConfigManager
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.internal.services.dataManager.mapGrid.MapGrid
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRecord
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRepository

internal class MapGridRepositoryImpl(
    private val decrpytor: MapGridParser,
    private val mapGridDataRepository: DataRepository<MapGridRecord, MapGridRequest, LanlezaError>,
    private val mapGridCache: MapGridCache
) : MapGridRepository {

    private val logger: Logger by di.inject(Logger::class)
    private val configManager: InternalConfigManager by di.inject(InternalConfigManager::class)

    override suspend fun getMapGrid(mapId: String, sdkVersion: String, mapVersion: String?): Outcome<MapGrid, LanlezaError> {
        // The grid type is read from the configuration value at call time, so a config change
        // affects only later requests.
        val request = MapGridRequest(
            mapId,
            sdkVersion,
            mapVersion,
            configManager.config.value.mapGridType
        )
        val result = mapGridDataRepository.getData(request, isForceFetch = true)
        return result.then(DecryptedMapGridHandler(request))
    }

    override suspend fun cleanData(mapId: String) {
        mapGridCache.clean(mapId)
    }
    override suspend fun cleanExpiredData(expirationTime: Double) {
        mapGridCache.clean(expirationTime)
    }

    private fun decryptMapGrid(mapGridInternal: MapGridRecord): Outcome<MapGrid, LanlezaError> {
        logger.d(logTag, "decryptMapGrid() called with: mapGridInternal = $mapGridInternal")
        // The parsed result is paired with its source record to build the MapGrid.
        return decrpytor.parseMapGrid(mapGridInternal.data, mapGridInternal.vector, mapGridInternal.tag)
            .map { mapGridAlgo -> MapGrid(mapGridInternal, mapGridAlgo) }
    }

    override suspend fun cleanData() {
        mapGridCache.clean()
    }

    /**
     * It is declared inner so it can call decryptMapGrid and reach the enclosing mapGridCache. It
     * keeps the request so that a failed record is cleaned by the same key it was fetched with.
     */
    private inner class DecryptedMapGridHandler(private val request: MapGridRequest) : suspend (MapGridRecord) -> Outcome<MapGrid, LanlezaError> {
        override suspend fun invoke(mapGridInternal: MapGridRecord): Outcome<MapGrid, LanlezaError> {
            val decryptedMapGrid: Outcome<MapGrid, LanlezaError> = decryptMapGrid(mapGridInternal)
            // A cached record that cannot be decrypted is dropped from the cache
            if (decryptedMapGrid is Outcome.Failure) {
                mapGridCache.cleanData(request)
            }
            return decryptedMapGrid
        }
    }

    private companion object {
        private const val logTag = "MapGridRepository"
    }
}
