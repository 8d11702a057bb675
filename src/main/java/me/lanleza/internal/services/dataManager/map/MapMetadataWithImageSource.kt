/*
 * Builds a combined map record: the wrapped metadata source is asked for a map's metadata, and
 * inside `then` on that result the image provider fetches the image for that metadata, and the two
 * are joined into one MapMetadataWithImage. The outcome of the image step is written to both the
 * local logger and the event log, then returned unchanged. Cache status is not checked: every item
 * is reported as valid.
 */
package me.lanleza.internal.services.dataManager.map

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.CachedDataStatus
import me.lanleza.internal.services.dataManager.DataSource
import me.lanleza.internal.services.elog.ELog

internal class MapMetadataWithImageSource(
    private val mapMetadataSource: DataSource<MapMetadata, MapFetchData, LanlezaError>,
    private val mapImagesProvider: MapImagesProvider,
) : DataSource<MapMetadataWithImage, MapFetchData, LanlezaError> {

    private val logger: Logger by di.inject()
    private val eLog: ELog by di.inject()

    override suspend fun fetchData(id: MapFetchData): Outcome<MapMetadataWithImage, LanlezaError> {
        logger.d(TAG, "fetchData() called with: id = $id")
        return mapMetadataSource.fetchData(id).then { mapMetadata ->
            mapImagesProvider.fetchMapImage(mapMetadata).map {
                MapMetadataWithImage(
                    mapMetadata, it
                )
            }.apply {
                // The `apply` block only logs and returns the same outcome, so callers get the
                // success or failure of the image step as it was.
                when (this) {
                    is Outcome.Failure -> {
                        logger.e(TAG, "fetchData: failed to get map image of ${id.mapId}", value)
                        eLog.e(TAG, "Failed to get map image", mapOf("mapId" to id.mapId, "errorMessage" to value.message))
                    }

                    is Outcome.Success -> {
                        logger.d(TAG, "fetchData: got map image of ${id.mapId}")
                        eLog.d(TAG, "Get map image", mapOf("mapId" to id.mapId))
                    }
                }
            }
        }
    }

    /**
     * Reports VALID for any input without looking at it.
     */
    override suspend fun getCacheStatus(data: MapMetadataWithImage): Outcome<CachedDataStatus, LanlezaError> {
        return Outcome.Success(CachedDataStatus.VALID)
    }

    private companion object {
        private const val TAG = "MapMetadataWithImageSou"
    }
}
