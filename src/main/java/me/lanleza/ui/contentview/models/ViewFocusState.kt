/*
 * Holds a view's scale, rotation, centre, size and offset as one value.
 */
package me.lanleza.ui.contentview.models

data class ViewFocusState(
    val scale: Scale,
    val rotation: Degrees,
    val center: PixelCoordinate,
    val width: Pixel,
    val height: Pixel,
    val offset: PixelCoordinate
)
