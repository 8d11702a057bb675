/*
 * Adapts the ImageLoader contract onto FwImageLoader. Each load call turns the ImageLoaderConfig
 * into three things: an FwImageLoaderOption, a transformer list chosen by the view shape, and a
 * listener that relays the loader's start, error and success actions back to the config's
 * callbacks. Disk cache invalidation is passed straight through to the wrapped loader.
 */
package com.zendevia.imageloading.firework.internal

import android.widget.ImageView
import com.zendevia.imageloader.FwImageLoader
import com.zendevia.imageloader.FwImageLoaderListener
import com.zendevia.imageloader.FwImageLoaderOption
import com.zendevia.imageloader.FwRoundedCorner
import com.zendevia.imageloader.transformers.FwImageLoaderCircleTransformer
import com.zendevia.imageloader.transformers.FwImageLoaderRoundedCornerTransformer
import com.zendevia.imageloading.ImageLoader
import com.zendevia.imageloading.ImageLoaderConfig
import com.zendevia.imageloading.ImageViewShape

class FwImageLoaderAdapter(private val fwImageLoader: FwImageLoader) : ImageLoader {

    override fun load(
        imageUrl: String,
        imageView: ImageView,
        imageLoaderConfig: ImageLoaderConfig,
    ) {
        // An empty URL returns before any request starts; as for a failed load, the error image
        // is shown and only onLoadFailed fires, not onLoading.
        if (imageUrl.isEmpty()) {
            imageLoaderConfig.errorResId?.let { imageView.setImageResource(it) }
            imageLoaderConfig.onLoadFailed(null)
            return
        }
        val option = FwImageLoaderOption(
            placeholder = imageLoaderConfig.placeholderResId,
            error = imageLoaderConfig.errorResId,
            invalidateDiskCacheIfExpired = true,
            roundedCorner = imageLoaderConfig.imageViewShape.let {
                // Any shape other than RoundedCorner casts to null, so every corner flag becomes
                // false and the radius 0F; for example, Circular yields an FwRoundedCorner with no
                // rounded corners.
                it as? ImageViewShape.RoundedCorner
            }.let {
                FwRoundedCorner(
                    topLeft = it?.roundTopLeftCorner ?: false,
                    topRight = it?.roundTopRightCorner ?: false,
                    bottomRight = it?.roundBottomRightCorner ?: false,
                    bottomLeft = it?.roundBottomLeftCorner ?: false,
                    radius = it?.radius ?: 0F,
                )
            },
        )
        // onLoadFailed always receives null here because the actions carry no exception, and any
        // action besides these three is ignored.
        val imageLoaderListener: FwImageLoaderListener = FwImageLoaderListener { action ->
            when (action) {
                FwImageLoaderListener.Action.ON_START -> {
                    imageLoaderConfig.onLoading()
                }
                FwImageLoaderListener.Action.ON_ERROR -> {
                    imageLoaderConfig.onLoadFailed(null)
                }
                FwImageLoaderListener.Action.ON_SUCCESS -> {
                    imageLoaderConfig.onLoadCompleted()
                }
                else -> {}
            }
        }
        // This when has no else branch, so it compiles only while it covers every ImageViewShape
        // subtype, and a new shape needs a branch here.
        val transformers = when (val shape = imageLoaderConfig.imageViewShape) {
            is ImageViewShape.None -> emptyList()
            is ImageViewShape.Circular -> {
                listOf(FwImageLoaderCircleTransformer())
            }
            is ImageViewShape.RoundedCorner -> {
                // The transformer gets only the radius; the per-corner flags reach the loader
                // through option.roundedCorner.
                listOf(FwImageLoaderRoundedCornerTransformer(radius = shape.radius))
            }
        }
        // onLoading fires only when the loader reports ON_START, unlike the empty-URL path above,
        // which never calls it.
        fwImageLoader.load(
            url = imageUrl,
            imageView = imageView,
            option = option,
            transformers = transformers,
            listener = imageLoaderListener,
        )
    }

    override fun invalidateDiskCacheIfNeeded() {
        fwImageLoader.invalidateDiskCacheIfNeeded()
    }
}
