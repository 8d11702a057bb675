package com.zendevia.imageloader

import androidx.annotation.DrawableRes

/**
 * How one load shows its image: the drawables while loading and on failure, the corners to round,
 * and whether the image is center-cropped into the view.
 */
class FwImageLoaderOption(
    @DrawableRes private val placeholder: Int? = null,
    @DrawableRes private val error: Int? = null,
    val invalidateDiskCacheIfExpired: Boolean = false,
    val roundedCorner: FwRoundedCorner? = null,
    private val centerCrop: Boolean = true,
) {
    fun getPlaceHolderInt(): Int? = placeholder

    fun getErrorInt(): Int? = error

    fun getCenterCrop(): Boolean = centerCrop
}
