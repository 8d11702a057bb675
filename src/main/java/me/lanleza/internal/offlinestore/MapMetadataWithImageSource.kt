/*
 * Combines map metadata with its image. It first fetches metadata through the wrapped data source,
 * then asks the image provider for that metadata's image and pairs the two. If the metadata fetch
 * fails, no image request is made. If only the image fails, the failure is logged locally and to
 * ELog, then returned. Logger, ELog and the image provider come from di.inject delegates.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.CachedDataStatus
import me.lanleza.internal.services.dataManager.DataSource
import me.lanleza.internal.services.dataManager.map.MapFetchData
import me.lanleza.internal.services.dataManager.map.MapImagesProvider
import me.lanleza.internal.services.dataManager.map.MapMetadata
import me.lanleza.internal.services.dataManager.map.MapMetadataWithImage
import me.lanleza.internal.services.elog.ELog

internal class MapMetadataWithImageSource(
    private val mapMetadataSource: DataSource<MapMetadata, MapFetchData, LanlezaError>,
) : DataSource<MapMetadataWithImage, MapFetchData, LanlezaError> {

    private val logger: Logger by di.inject(Logger::class)
    private val elog: ELog by di.inject(ELog::class)
    private val mapImagesProvider: MapImagesProvider by di.inject(MapImagesProvider::class)

    /**
     * Any cached value is reported valid without being inspected.
     */
    override suspend fun getCacheStatus(data: MapMetadataWithImage): Outcome<CachedDataStatus, LanlezaError> =
        Outcome.Success(CachedDataStatus.VALID)

    override suspend fun fetchData(id: MapFetchData): Outcome<MapMetadataWithImage, LanlezaError> {
        logger.d(TAG, "fetchData() called with: id = $id")
        // The block receives the fetched metadata, and its image outcome becomes the returned
        // result.
        return mapMetadataSource.fetchData(id).then { metadata ->
            val outcome = mapImagesProvider.fetchMapImage(metadata).map { image ->
                MapMetadataWithImage(metadata, image)
            }
            // Logging only observes the outcome, which is returned unchanged either way.
            if (outcome is Outcome.Failure) {
                val error = outcome.value
                logger.e(TAG, "fetchData: failed to get map image of ${id.mapId}", error)
                elog.e(TAG, "Failed to get map image", mapOf("mapId" to id.mapId, "errorMessage" to error.message))
            }
            if (outcome is Outcome.Success) {
                logger.d(TAG, "fetchData: got map image of ${id.mapId}")
                elog.d(TAG, "Get map image", mapOf("mapId" to id.mapId))
            }
            outcome
        }
    }

    private companion object {
        /**
         * The same tag is used for both the logger and ELog entries.
         */
        const val TAG = "MapMetadataWithImageSou"
    }
}
