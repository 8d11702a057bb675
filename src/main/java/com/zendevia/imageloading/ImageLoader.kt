package com.zendevia.imageloading

import android.widget.ImageView

/**
 * Loads the images of the player and the shopping views. The host app may bring its own through
 * the SDK config; the SDK's Glide loader is used otherwise.
 */
interface ImageLoader {
    fun load(
        imageUrl: String,
        imageView: ImageView,
        imageLoaderConfig: ImageLoaderConfig,
    )

    /** Drops the loader's disk cache once its cache window has expired. */
    fun invalidateDiskCacheIfNeeded()
}
