package com.zendevia.sdk

import android.content.Context
import com.zendevia.imageloading.ImageLoader
import com.zendevia.logger.LogAppender

/**
 * What the host app gives FireworkSdk.init: its context, the OAuth client id the SDK signs in
 * with, and optionally its own image loader and an appender for the SDK's log lines.
 */
class FireworkSdkConfig private constructor(
    val context: Context,
    val clientId: String,
    val imageLoaderImpl: ImageLoader?,
    val logAppender: LogAppender?,
    val enableCache: Boolean = true,
    val maxCacheSizeInBytes: Long = DEFAULT_MAX_CACHE_SIZE_IN_BYTES,
    val checksumRequired: Boolean = false,
    val muteOnLaunch: Boolean = false,
    val livestreamPlayerInitializers: List<FwLivestreamPlayerInitializer> = emptyList(),
) {

    class Builder(private val context: Context) {
        private var clientId: String = ""
        private var imageLoader: ImageLoader? = null
        private var logAppender: LogAppender? = null

        fun clientId(clientId: String): Builder = apply { this.clientId = clientId }

        fun imageLoader(imageLoader: ImageLoader?): Builder = apply { this.imageLoader = imageLoader }

        fun logAppender(logAppender: LogAppender?): Builder = apply { this.logAppender = logAppender }

        /**
         * The application context is kept, so the config never holds an activity.
         */
        fun build(): FireworkSdkConfig {
            require(clientId.isNotEmpty()) { "clientId is required" }
            return FireworkSdkConfig(
                context = context.applicationContext ?: context,
                clientId = clientId,
                imageLoaderImpl = imageLoader,
                logAppender = logAppender,
            )
        }
    }

    private companion object {
        const val DEFAULT_MAX_CACHE_SIZE_IN_BYTES = 100L * 1024 * 1024
    }
}
