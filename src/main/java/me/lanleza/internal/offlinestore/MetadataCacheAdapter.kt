/*
 * Presents map metadata and its cached map image as a single cache entry. Metadata is delegated to
 * the wrapped cache passed in, and images to an images provider taken from the di container. Reads
 * start from the metadata outcome and chain the image lookup onto it with then. Saves also write
 * the metadata first and chain the image save the same way.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.DataCache
import me.lanleza.internal.services.dataManager.map.MapFetchData
import me.lanleza.internal.services.dataManager.map.MapImagesProvider
import me.lanleza.internal.services.dataManager.map.MapMetadata
import me.lanleza.internal.services.dataManager.map.MapMetadataWithImage

/**
 * Wraps a map metadata cache and keeps the matching map images in the [MapImagesProvider] cache.
 */
internal class MetadataCacheAdapter(
    private val mapMetadataCache: DataCache<MapMetadata, MapFetchData, LanlezaError>
) : DataCache<MapMetadataWithImage, MapFetchData, LanlezaError> {

    /**
     * Both collaborators come from the di container through property delegation, not the
     * constructor.
     */
    private val logger: Logger by di.inject(Logger::class)
    private val mapImagesProvider: MapImagesProvider by di.inject(MapImagesProvider::class)

    private companion object {}

    /**
     * Empties the wrapped metadata cache first, then every cache of the images provider.
     */
    override suspend fun clean() {
        mapMetadataCache.clean()
        mapImagesProvider.clearAllCaches()
    }

    /**
     * The same fetch key removes the entry from both stores, so metadata and image stay in step.
     */
    override suspend fun cleanData(data: MapFetchData) {
        mapMetadataCache.cleanData(data)
        mapImagesProvider.clearData(data)
    }

    override suspend fun getData(
        data: MapFetchData,
        allowOutdated: Boolean
    ): Outcome<MapMetadataWithImage?, LanlezaError> {
        logger.d("MapMetadataWithImageCac", "getData() called with: id = $data, allowOutdated = $allowOutdated")

        return mapMetadataCache.getData(
            data,
            allowOutdated
        ).then {
            // No cached metadata means there is nothing to attach an image to
            if (it == null) {
                Outcome.Success(null)
            } else {
                // The image lookup's outcome, mapped to the combined value, becomes the returned
                // outcome.
                mapImagesProvider.getCachedMapImage(it).map { image ->
                    MapMetadataWithImage(it, image)
                }
            }
        }
    }

    override suspend fun save(data: MapFetchData, item: MapMetadataWithImage): Outcome<Unit, LanlezaError> {
        // Only the metadata part goes to the wrapped cache; the images provider receives the whole
        // combined item.
        return mapMetadataCache.save(data, item.metadata).then {
            mapImagesProvider.saveImageToCache(item)
        }
    }
}
