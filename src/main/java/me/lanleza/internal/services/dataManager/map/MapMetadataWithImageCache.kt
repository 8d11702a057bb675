/*
 * Combines a map metadata cache with an image provider so callers save and read metadata and its
 * image as one cached record. Reads and saves go through the metadata cache first, then chain to
 * the image provider; cleanup clears both stores.
 */
package me.lanleza.internal.services.dataManager.map

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.DataCache

internal class MapMetadataWithImageCache(
    private val mapMetadataCache: DataCache<MapMetadata, MapFetchData, LanlezaError>,
    private val mapImagesProvider: MapImagesProvider
) : DataCache<MapMetadataWithImage, MapFetchData, LanlezaError> {

    private companion object {
        @Deprecated("")
        private const val TAG = "MapMetadataWithImageCac"
    }

    private val logger by di.inject<Logger>()

    /**
     * The image save is chained after the metadata save through then, so the combined outcome
     * comes from that chain.
     */
    override suspend fun save(id: MapFetchData, data: MapMetadataWithImage) =
        mapMetadataCache.save(id, data.metadata)
            .then {
                mapImagesProvider.saveImageToCache(
                    data
                )
            }

    override suspend fun getData(id: MapFetchData, allowOutdated: Boolean): Outcome<MapMetadataWithImage?, LanlezaError> {
        logger.d(TAG, "getData() called with: id = $id, allowOutdated = $allowOutdated")
        return mapMetadataCache.getData(id, allowOutdated)
            .then { map ->
                if (map == null) {
                    return@then Outcome.Success(null)
                }
                // The cached image outcome is mapped into a record pairing it with the metadata.
                mapImagesProvider.getCachedMapImage(map).map { MapMetadataWithImage(map, it) }
            }
    }

    override suspend fun cleanData(id: MapFetchData) {
        // Metadata is cleared before images, and neither call's result is checked.
        mapMetadataCache.cleanData(id)
        mapImagesProvider.clearData(id)
    }

    override suspend fun clean() {
        mapMetadataCache.clean()
        mapImagesProvider.clearAllCaches()
    }

}
