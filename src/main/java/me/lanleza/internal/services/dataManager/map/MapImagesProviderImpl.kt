/*
 * Loads map images as bitmaps through Glide and stores them in Glide's caches under a key built
 * from the map id and version, not from the URL. getCachedMapImage and fetchMapImage share one
 * loader and differ only in whether Glide may go to the network. The loader turns Glide's
 * callback-based request into a suspend call that returns an Outcome. Construction raises Glide's
 * memory category, and clearAllCaches empties Glide's disk cache.
 */
package me.lanleza.internal.services.dataManager.map

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.net.MalformedURLException
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.android.ContextProvider
import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider

internal class MapImagesProviderImpl : MapImagesProvider {
    private companion object {
        @Deprecated("does not exist", ReplaceWith("TAG.name"))
        private const val TAG = "MapImagesProvider"
    }

    private val coroutineContextProvider: CoroutineContextProvider by di.inject()
    private val contextProvider: ContextProvider by di.inject()

    init {
        // The constructor returns without waiting, and the category change runs later on the main
        // context.
        GlobalScope.launch(coroutineContextProvider.main) {
            Glide.get(contextProvider.context).setMemoryCategory(MemoryCategory.HIGH)
        }
    }

    override suspend fun getCachedMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError> =
        getImageImpl(map, onlyFromCache = true)

    override suspend fun fetchMapImage(map: MapMetadata): Outcome<Bitmap, LanlezaError> =
        getImageImpl(map, onlyFromCache = false)

    override suspend fun saveImageToCache(map: MapMetadataWithImage): Outcome<Unit, LanlezaError> =
        Outcome.Success(Unit)

    override suspend fun clearData(id: MapFetchData) {
    }

    override suspend fun clearAllCaches() {
        // Glide requires disk-cache clearing off the main thread, hence the io context.
        withContext(coroutineContextProvider.io) {
            Glide.get(contextProvider.context).clearDiskCache()
        }
    }

    private suspend fun getImageImpl(map: MapMetadata, onlyFromCache: Boolean): Outcome<Bitmap, LanlezaError> {
        // A map with no default map or no URL fails here, before any Glide request is built.
        val mapUrl = map.defaultMap?.mapUrl ?: return Outcome.Failure(InternalError("No default map url"))
        // The two values are joined with no separator, so id "12" and version "3" give the key
        // "123".
        val cacheKey = "${map.id}${map.version}"
        // ALL keeps both the downloaded source and the decoded result on disk, and SIZE_ORIGINAL
        // loads the full resolution without downsampling.
        val options = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        val asBitmap: RequestBuilder<Bitmap>

        return try {
            // An unparseable URL throws MalformedURLException, which the catch below turns into a
            // Failure.
            val url = URL(mapUrl)
            // When onlyFromCache is true, Glide fails the request instead of downloading if
            // nothing is cached, and the failure arrives through onLoadFailed.
            asBitmap = Glide.with(contextProvider.context).asBitmap().load(GlideUrlCustomCacheKey(url, cacheKey))
                .onlyRetrieveFromCache(onlyFromCache).apply(options)
            // Exactly one of the two listener callbacks resumes the coroutine; submit starts the
            // load, and the returned future is not kept.
            suspendCoroutine { continuation ->
                asBitmap.listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
                    ): Boolean {
                        continuation.resume(Outcome.Failure(InternalError("Map image loading failed: ${e?.message}")))
                        // Returning true marks the failure as handled, so Glide does not also pass
                        // it on to the target.
                        return true
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        continuation.resume(Outcome.Success(resource))
                        return true
                    }
                }).submit()
            }
        } catch (e: MalformedURLException) {
            Outcome.Failure(InternalError("failed to load map image. invalid url. ${e.message}"))
        }
    }

    /**
     * Overriding getCacheKey makes Glide's memory and disk caches look up the map id and version
     * key while the image is still downloaded from url.
     */
    private class GlideUrlCustomCacheKey(url: URL, val key: String) : GlideUrl(url) {
        override fun getCacheKey(): String {
            return key
        }
    }
}
