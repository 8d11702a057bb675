package com.zendevia.imageloading.firework

import android.content.Context
import com.zendevia.di.GlobalDiScope
import com.zendevia.imageloader.internal.BitmapRepository
import com.zendevia.imageloader.internal.DiskCacheManager
import com.zendevia.imageloader.internal.ImageCacheManager
import com.zendevia.imageloader.internal.ImageLoaderImpl
import com.zendevia.imageloader.internal.MemoryCacheManager
import com.zendevia.imageloader.internal.TempCacheDir
import com.zendevia.imageloader.internal.worker.ImageWorkerPool
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.firework.internal.FwImageLoaderAdapter
import com.zendevia.storage.CacheWindowManager

/**
 * Builds the SDK's own image loader behind the ImageLoader interface: a memory cache of an eighth
 * of the heap, a disk cache in the app's cache directory, and the cache window of the SDK.
 */
object FireworkImageLoaderFactory {

    fun createInstance(context: Context): ImageLoader {
        val appContext = context.applicationContext ?: context
        val memoryCacheSize = (Runtime.getRuntime().maxMemory() / 8).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        val repository = BitmapRepository(
            lruCacheManager = ImageCacheManager(
                memoryCacheManager = MemoryCacheManager(memoryCacheSize),
                diskCacheManager = DiskCacheManager(appContext),
            ),
            bitmapDownloader = TempCacheDir(appContext),
        )
        val imageLoader = ImageLoaderImpl(
            bitmapRepository = repository,
            cacheWindowManager = GlobalDiScope.provide<CacheWindowManager>(),
            imageWorkerPool = ImageWorkerPool(repository),
        )
        return FwImageLoaderAdapter(imageLoader)
    }
}
