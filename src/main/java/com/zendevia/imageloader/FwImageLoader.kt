package com.zendevia.imageloader

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * The SDK's own image loader: downloads an image once, keeps it in memory and on disk, and shows
 * it in the view after the given transformers have run over it.
 */
interface FwImageLoader {

    fun load(
        url: String,
        imageView: ImageView,
        option: FwImageLoaderOption,
        transformers: List<@JvmSuppressWildcards ImageTransformer>,
        listener: FwImageLoaderListener?,
    )

    /** Drops the disk cache once its cache window has expired. */
    fun invalidateDiskCacheIfNeeded()

    /** Turns the loaded bitmap into the one that is shown. */
    fun interface ImageTransformer {
        fun transform(bitmap: Bitmap): Bitmap
    }
}
