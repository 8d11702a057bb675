package me.lanleza.ui.contentview

/**
 * Told of each pinch step: a scaleFactor above 1 zooms in, below 1 zooms out.
 */
interface MapPinchListener {
    fun onPinch(scaleFactor: Float)
}
