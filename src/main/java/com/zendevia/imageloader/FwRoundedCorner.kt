package com.zendevia.imageloader

/**
 * Which corners of the image are rounded, and by what radius in pixels.
 */
data class FwRoundedCorner(
    val topLeft: Boolean,
    val topRight: Boolean,
    val bottomRight: Boolean,
    val bottomLeft: Boolean,
    val radius: Float,
)
