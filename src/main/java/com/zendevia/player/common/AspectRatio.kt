/*
 * Pairs a width and height with aspect components and their string form.
 */
package com.zendevia.player.common

internal data class AspectRatio(
    val width: Int,
    val height: Int,
    val aspectRatioStr: String,
    val widthAspect: Int,
    val heightAspect: Int,
)
