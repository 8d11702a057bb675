package com.dornerel.coreui.customviews.horizontalProgressStepBar

import android.content.res.Resources
import android.graphics.Paint

/**
 * Converts a size in dp to whole pixels with the screen density.
 */
internal fun getPx(value: Int): Int = (value * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Sets up a paint for the step bar: smooth edges, the given line thickness and color, and filled
 * shapes, so the step circles are drawn solid and the joining lines with the given width.
 */
internal fun setPaintAttributes(paint: Paint, strokeWidth: Float, color: Int): Paint = paint.apply {
    isAntiAlias = true
    style = Paint.Style.FILL_AND_STROKE
    this.strokeWidth = strokeWidth
    this.color = color
}
