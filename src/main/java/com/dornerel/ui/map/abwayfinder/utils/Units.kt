/*
 * Converts a view width from pixels to meters using a pixels-per-meter scale.
 */
package com.dornerel.ui.map.abwayfinder.utils

import me.lanleza.ui.contentview.models.PixelsInViewWidth

fun PixelsInViewWidth.toMetersInViewWidth(pixelToMeter: PixelToMeter): MetersInViewWidth =
    MetersInViewWidth(value / pixelToMeter.value)

/**
 * The receiver divides the view width; below 1e-5 the pixel width becomes Float.MAX_VALUE instead,
 * e.g. width 1000, receiver 2, scale 50 gives 500 px and 10 m.
 */
fun Float.toMetersInViewWidth(viewWidth: Float, pixelToMeter: PixelToMeter): MetersInViewWidth =
    (if (this < 1e-5) PixelsInViewWidth(Float.MAX_VALUE) else PixelsInViewWidth(viewWidth / this))
        .toMetersInViewWidth(pixelToMeter)
