/*
 * Wraps a pixels-per-meter scale factor that converts between pixel and meter quantities.
 */
package com.dornerel.ui.map.abwayfinder.utils

import me.lanleza.ui.contentview.models.Pixel
import kotlin.jvm.JvmInline

import me.lanleza.ui.contentview.utils.px

@JvmInline
value class PixelToMeter(val value: Float) {

    /**
     * Meters times the scale gives pixels, e.g. scale 10 times 3.0 gives 30 px.
     */
    operator fun times(other: Double): Pixel = (value * other).px

    operator fun div(other: Float): Meters = (value / other).m
}
