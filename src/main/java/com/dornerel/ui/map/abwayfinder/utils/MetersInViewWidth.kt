/*
 * Wraps a distance in meters across the view width and converts it to pixels by multiplying by the
 * pixels-per-meter factor, so 5 m at 10 px/m gives 50 px.
 */
package com.dornerel.ui.map.abwayfinder.utils

import kotlin.jvm.JvmInline
import me.lanleza.ui.contentview.models.PixelsInViewWidth

@JvmInline
value class MetersInViewWidth(val value: Float): Comparable<MetersInViewWidth> {
    override fun compareTo(other: MetersInViewWidth): Int = value.compareTo(other.value)

    fun toPixelsOnViewWidth(pixelToMeter: PixelToMeter): PixelsInViewWidth {
        return PixelsInViewWidth(value * pixelToMeter.value)
    }
}
