package com.zendevia.imageloader.internal

/**
 * The size of the view an image is loaded for (0 before layout) and the view's id.
 */
data class ImageViewMetaData(
    val width: Int,
    val height: Int,
    val viewId: Int,
)
