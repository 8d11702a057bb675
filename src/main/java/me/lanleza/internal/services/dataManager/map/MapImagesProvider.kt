/*
 * Declares suspend operations for fetching, caching and clearing map bitmaps, with failures
 * reported as LanlezaError outcomes.
 */
package me.lanleza.internal.services.dataManager.map

import android.graphics.Bitmap
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface MapImagesProvider : DiProvidable {
    suspend fun fetchMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError>
    suspend fun getCachedMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError>
    /**
     * Takes metadata bundled with its image, unlike the fetch and cache-read calls.
     */
    suspend fun saveImageToCache(map: MapMetadataWithImage): Outcome<Unit, LanlezaError>
    suspend fun clearData(id: MapFetchData)
    suspend fun clearAllCaches()
}
