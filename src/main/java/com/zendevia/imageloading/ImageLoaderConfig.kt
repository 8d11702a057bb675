/*
 * Holds one load's settings and can only be built through the nested Builder, because the
 * constructor is private; the Builder keeps mutable fields and copies them into an immutable
 * config on build.
 */
package com.zendevia.imageloading

import androidx.annotation.DrawableRes

/**
 * How one image is loaded: its placeholder and error drawables, its shape, and the callbacks of
 * the load.
 */
class ImageLoaderConfig private constructor(
    @DrawableRes val placeholderResId: Int?,
    @DrawableRes val errorResId: Int?,
    val imageViewShape: ImageViewShape,
    val onLoading: () -> Unit,
    val onLoadFailed: (Exception?) -> Unit,
    val onLoadCompleted: () -> Unit,
) {
    class Builder {
        private var placeholderResId: Int? = null
        private var errorResId: Int? = null
        /**
         * If the shape is never set it stays None, and drawables that are never set stay null.
         */
        private var imageViewShape: ImageViewShape = ImageViewShape.None

        fun placeholder(@DrawableRes placeholderResId: Int): Builder = apply { this.placeholderResId = placeholderResId }

        fun error(@DrawableRes errorResId: Int): Builder = apply { this.errorResId = errorResId }

        fun imageViewShape(imageViewShape: ImageViewShape): Builder = apply { this.imageViewShape = imageViewShape }

        /**
         * The three callbacks are filled with empty lambdas, and the Builder offers no way to set
         * them.
         */
        fun build(): ImageLoaderConfig = ImageLoaderConfig(
            placeholderResId = placeholderResId,
            errorResId = errorResId,
            imageViewShape = imageViewShape,
            onLoading = {},
            onLoadFailed = {},
            onLoadCompleted = {},
        )
    }
}
