/*
 * Fetches a map grid through a data repository, decrypts it, and hands cleanup requests straight
 * to the cache. getMapGrid builds a MapGridId from the building, floor and map ids plus the
 * configured grid type, then asks the data repository for that record. A record that loads is
 * decrypted into a MapGrid. If decryption fails, the id is removed from the cache.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.config.InternalConfigManager
import me.lanleza.internal.services.dataManager.DataRepository

internal class MapGridRepositoryImpl(
    private val decrpytor: MapGridDecryptor,
    private val mapGridDataRepository: DataRepository<MapGridRecord, MapGridId, LanlezaError>,
    private val mapGridCache: MapGridCache,
) :
    MapGridRepository {
    private val logger: Logger by di.inject()
    private val configManager: InternalConfigManager by di.inject()
    override suspend fun getMapGrid(
        buildingId: String,
        floorId: String,
        mapId: String,
    ): Outcome<MapGrid, LanlezaError> {
        // The grid type is read from the current config on every call, so a config change gives a
        // different id and therefore a different record.
        val mapGridId = MapGridId(buildingId, floorId, mapId, configManager.config.value.mapGridType)
        return mapGridDataRepository.getData(mapGridId, true)
            .then {
                // A record that cannot be decrypted is dropped from the cache
                decryptMapGrid(it).also { outcome -> if (outcome is Outcome.Failure) mapGridCache.cleanData(mapGridId) }
            }
    }

    override suspend fun cleanData(buildingId: String) {
        mapGridCache.deleteMapGrids(buildingId)
    }

    override suspend fun cleanData() {
        mapGridCache.clean()
    }

    /**
     * exceptLastDays is passed unchanged, so the cache decides which grids count as expired.
     */
    override suspend fun cleanExpiredData(exceptLastDays: Double) {
        mapGridCache.deleteExpiredMapGrids(exceptLastDays)
    }

    private fun decryptMapGrid(mapGridInternal: MapGridRecord): Outcome<MapGrid, LanlezaError> {
        logger.d(TAG, "decryptMapGrid() called with: mapGridInternal = $mapGridInternal")
        // Data, vector and tag must come from the same record. A successful result is wrapped
        // together with that record, and a decryption failure is returned unchanged.
        return decrpytor.decrypt(mapGridInternal.data, mapGridInternal.vector, mapGridInternal.tag)
            .map { MapGrid(mapGridInternal, it) }
    }

    private companion object {
        private const val TAG = "MapGridRepository"
    }
}
