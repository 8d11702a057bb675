package com.zendevia.imageloader.internal.worker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zendevia.imageloader.internal.BitmapRepository
import com.zendevia.imageloader.internal.CacheUtils
import com.zendevia.imageloader.internal.ImageViewMetaData
import com.zendevia.imageloader.internal.ImageWorkerCallback
import com.zendevia.imageloader.internal.ThreadUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

/**
 * Loads one URL off the main thread: from the memory cache, else the disk cache, else over HTTP
 * into a temporary file. The bitmap is decoded no larger than the view needs, cached, and handed
 * to every registered callback on the main thread.
 */
class ImageWorker(
    private val url: String,
    private val viewMetaData: ImageViewMetaData,
    private val repository: BitmapRepository,
) {

    /** The callbacks of the views waiting for this URL, by view id. */
    val callbacks: MutableMap<Int, ImageWorkerCallback> = ConcurrentHashMap()

    @Volatile
    private var bitmap: Bitmap? = null

    @Volatile
    private var future: Future<*>? = null

    fun getBitmap(): Bitmap? = bitmap

    fun getFuture(): Future<*>? = future

    fun run() {
        future = ThreadUtils.submitToExecutor {
            val loaded = try {
                loadBitmap()
            } catch (e: Exception) {
                null
            }
            bitmap = loaded
            ThreadUtils.postToMainThread {
                callbacks.values.forEach { callback ->
                    if (loaded != null) callback.onBitmapReady(loaded) else callback.onError()
                }
                callbacks.clear()
            }
        }
    }

    private fun loadBitmap(): Bitmap? {
        val cacheManager = repository.lruCacheManager
        cacheManager.memoryCacheManager.getBitmap(url)?.let { return it }

        val diskFile = synchronized(cacheManager.diskCacheManager) {
            File(cacheManager.diskCacheManager.directoryPath, url.hashCode().toString())
        }
        if (diskFile.exists() && diskFile.length() > 0) {
            decode(diskFile)?.let {
                cacheManager.memoryCacheManager.putBitmap(url, it)
                return it
            }
        }

        val tempDir = File(repository.bitmapDownloader.tempCachePath).apply { mkdirs() }
        val tempFile = File(tempDir, CacheUtils.hashFileName(url))
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) return null
                connection.inputStream.use { input ->
                    tempFile.outputStream().use { output -> input.copyTo(output) }
                }
            } finally {
                connection.disconnect()
            }
            val decoded = decode(tempFile) ?: return null
            cacheManager.store(url, decoded)
            return decoded
        } finally {
            tempFile.delete()
        }
    }

    // Decodes at the largest power-of-two reduction that still covers the view; a view not yet
    // laid out gets the full size.
    private fun decode(file: File): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sampleSize = 1
        if (viewMetaData.width > 0 && viewMetaData.height > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= viewMetaData.width &&
                bounds.outHeight / (sampleSize * 2) >= viewMetaData.height
            ) {
                sampleSize *= 2
            }
        }
        return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }
}
