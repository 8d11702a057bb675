package com.dornerel.ui.map.abwayfinder.utils

import kotlin.jvm.JvmInline
import me.lanleza.ui.contentview.utils.px

@JvmInline
value class Meters(val value: Double) : Comparable<Meters> {
    override fun compareTo(other: Meters): Int = value.compareTo(other.value)

    operator fun plus(other: Meters) = (value + other.value).m
    operator fun minus(other: Meters) = (value - other.value).m
    /**
     * Dividing by zero gives infinity or NaN rather than throwing, because value is a Double.
     */
    operator fun div(other: Int) = (value / other).m

    /**
     * Returns the px type rather than Meters, for example 2.0 m * 3.5f gives 7.0.px.
     */
    operator fun times(other: Float) = (value * other).px

    /**
     * Meters on a map of pixelToMeter pixels per meter, as pixels: 2.0 m * 10 px/m gives 20.0.px.
     */
    operator fun times(other: PixelToMeter) = (value * other.value).px

    operator fun unaryMinus(): Meters = (-value).m

}
