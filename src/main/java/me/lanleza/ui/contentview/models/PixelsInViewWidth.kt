/*
 * Wraps a Float, ordered by that Float.
 */
package me.lanleza.ui.contentview.models

import kotlin.jvm.JvmInline

@JvmInline
value class PixelsInViewWidth(val value: Float) : Comparable<PixelsInViewWidth> {
    override fun compareTo(other: PixelsInViewWidth): Int {
        // Float.compareTo puts NaN above all values and -0.0 below 0.0.
        return value.compareTo(other.value)
    }
}
