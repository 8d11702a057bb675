/*
 * Both fetching and the status check go through getUrl, which asks MapGridUrlRepository for an
 * entry by map, engine version and grid type, with no grid version given. The fetch asks with
 * allowOutdated false and then downloads the grid with MapGridRest, passing on the entry's
 * versions and creator. The status check asks with allowOutdated true and only compares versions.
 * Any failure along either chain is returned as it is.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.BuildData
import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.CachedDataStatus
import me.lanleza.internal.services.dataManager.DataSource

/**
 * Fetches a map grid from the server: first its download URL and versions for this SDK version,
 * then the grid itself. A stored grid is outdated once the server names another map or major
 * version for it.
 */
internal class MapGridSource : DataSource<MapGridRecord, MapGridId, LanlezaError> {
    private val mapGridUrlRepository: MapGridUrlRepository by di.inject()
    private val mapGridRest: MapGridRest by di.inject()
    private val buildData: BuildData by di.inject()

    override suspend fun fetchData(id: MapGridId): Outcome<MapGridRecord, LanlezaError> {
        // The running SDK's version name serves as the engine version for both the lookup and the
        // record, so a stored grid keeps the version it was fetched for.
        val engineVersion = buildData.versionName
        return getUrl(id.mapId, engineVersion, id.mapGridType, allowOutdated = false).then { mapGridUrl ->
            val url = mapGridUrl.url
                ?: return@then Outcome.Failure(InternalError("No map grid url for ${id.mapId}"))
            mapGridRest.getMapGrid(
                mapGridId = id,
                url = url,
                engineVersion = engineVersion,
                mapVersion = mapGridUrl.mapVersion,
                majorVersion = mapGridUrl.majorVersion,
                createdBy = mapGridUrl.createdBy
            )
        }
    }

    /**
     * Uses the stored grid's own engine version, not the running one. Both versions must match for
     * VALID. Example: an entry whose mapVersion differs from the stored one while majorVersion
     * matches gives OUTDATED.
     */
    override suspend fun getCacheStatus(data: MapGridRecord): Outcome<CachedDataStatus, LanlezaError> =
        getUrl(data.mapId, data.engineVersion, data.type, allowOutdated = true).map { mapGridUrl ->
            if (mapGridUrl.mapVersion == data.mapVersion && mapGridUrl.majorVersion == data.majorVersion) {
                CachedDataStatus.VALID
            } else {
                CachedDataStatus.OUTDATED
            }
        }

    private suspend fun getUrl(
        mapId: String,
        engineVersion: String,
        mapGridType: me.lanleza.internal.services.dataModel.engine.MapGridType,
        allowOutdated: Boolean
    ): Outcome<MapGridUrl, LanlezaError> =
        mapGridUrlRepository.getMapGridUrl(
            MapGridUrlId(mapId = mapId, engineVersion = engineVersion, mapGridVersion = null, mapGridType = mapGridType),
            allowOutdated
        )
}
