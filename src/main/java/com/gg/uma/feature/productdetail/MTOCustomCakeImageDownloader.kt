package com.gg.uma.feature.productdetail

import android.content.Context
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads the preview image of a custom cake into the app cache, so that it can be sent with
 * the collection request.
 */
object MTOCustomCakeImageDownloader {

    private const val FILE_PREFIX = "custom_cake_preview_"
    private const val FILE_SUFFIX = ".jpg"

    private val client by lazy { OkHttpClient() }

    /**
     * Blocking: call it off the main thread. Returns null when the request fails or the server
     * answers with an error.
     */
    fun downloadCustomCakeImage(context: Context, url: String, headers: Map<String, String>): File? {
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> addHeader(name, value) }
        }.build()
        return try {
            client.newCall(request).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) return null
                val file = File.createTempFile(FILE_PREFIX, FILE_SUFFIX, context.cacheDir)
                file.outputStream().use { output -> body.byteStream().copyTo(output) }
                file
            }
        } catch (e: IOException) {
            null
        }
    }
}
