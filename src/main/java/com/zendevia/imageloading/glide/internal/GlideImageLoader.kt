/*
 * Implements ImageLoader with Glide. load builds a request with shape-based transforms, optional
 * placeholder and error drawables, and a GlideRequestListener that relays results to the config's
 * callbacks. invalidateDiskCacheIfNeeded deletes Glide's photo cache directory once the
 * CacheWindowManager reports its window expired, then starts a new window. The manager is resolved
 * lazily through CacheWindowManagerProvider.
 */
package com.zendevia.imageloading.glide.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zendevia.di.common.ParametersHolder
import com.zendevia.di.lazy.SynchronizedLazyImpl
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape
import java.io.File

/**
 * Internal wrapper class that uses Glide
 */
class GlideImageLoader internal constructor(
    private val context: Context,
) : ImageLoader {

    // The CacheWindowManager is only created on first use
    internal val cacheWindowManagerLazy = SynchronizedLazyImpl(CacheWindowManagerProvider(holder = ParametersHolder()), null)

    override fun invalidateDiskCacheIfNeeded() {
        // Reading value resolves the manager on the first call, and the provider throws if none is
        // registered.
        if (!cacheWindowManagerLazy.value.isCacheWindowExpired) {
            return
        }

        // Prune the disk cache
        val photoCacheDir: File? = Glide.getPhotoCacheDir(context)
        // A null directory means nothing is deleted, and the deletion result is ignored, so the
        // window is renewed even if deletion was partial.
        photoCacheDir?.deleteRecursively()

        // Renewing the window after pruning makes later calls return early until it expires again.
        cacheWindowManagerLazy.value.updateCacheWindow()
    }

    override fun load(
        imageUrl: String,
        imageView: ImageView,
        imageLoaderConfig: ImageLoaderConfig,
    ) {
        // onLoading runs synchronously before the request is built, so it precedes the completion
        // or failure callback.
        imageLoaderConfig.onLoading()
        val requestOptions: RequestOptions = when (val imageViewShape = imageLoaderConfig.imageViewShape) {
            is ImageViewShape.Circular -> {
                RequestOptions().circleCrop()
            }
            is ImageViewShape.RoundedCorner -> {
                // Each corner's radius is its flag times the radius; with radius 8f and only the
                // top corners flagged, the corners get 8, 8, 0 and 0 in top-left, top-right,
                // bottom-right, bottom-left order. CenterCrop runs first, so the rounding applies
                // to the cropped bitmap.
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        GranularRoundedCorners(
                            (if (imageViewShape.roundTopLeftCorner) 1f else 0f) * imageViewShape.radius,
                            (if (imageViewShape.roundTopRightCorner) 1f else 0f) * imageViewShape.radius,
                            (if (imageViewShape.roundBottomRightCorner) 1f else 0f) * imageViewShape.radius,
                            (if (imageViewShape.roundBottomLeftCorner) 1f else 0f) * imageViewShape.radius,
                        )
                    )
            }
            is ImageViewShape.None -> RequestOptions()
        }

        var builder: RequestBuilder<Drawable> = Glide
            .with(context)
            .load(imageUrl)
            .listener(
                GlideRequestListener(
                    loadFailed = imageLoaderConfig.onLoadFailed,
                    loadCompleted = imageLoaderConfig.onLoadCompleted,
                )
            )
            .apply(requestOptions)

        imageLoaderConfig.placeholderResId.let { placeholderResId ->
            if (placeholderResId != null && placeholderResId != 0) {
                builder = builder.placeholder(placeholderResId)
            }
        }

        imageLoaderConfig.errorResId.let { errorResId ->
            if (errorResId != null && errorResId != 0) {
                builder = builder.error(errorResId)
            }
        }

        // into starts the request and binds it to the view.
        builder.into(imageView)
    }
}
