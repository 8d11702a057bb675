package com.zendevia.imageloading

/**
 * The shape an image is cut to: as it is, a circle, or with rounded corners of [RoundedCorner.radius]
 * on the flagged corners.
 */
sealed class ImageViewShape {
    object None : ImageViewShape()

    data class Circular(val centerCrop: Boolean) : ImageViewShape()

    data class RoundedCorner(
        val radius: Float,
        val roundTopLeftCorner: Boolean = true,
        val roundTopRightCorner: Boolean = true,
        val roundBottomRightCorner: Boolean = true,
        val roundBottomLeftCorner: Boolean = true,
    ) : ImageViewShape()
}
