package me.lanleza.ui.contentview.utils

import me.lanleza.ui.contentview.models.Degrees
import me.lanleza.ui.contentview.models.Pixel
import me.lanleza.ui.contentview.models.Scale

/**
 * A number as screen pixels, e.g. 12.px or 12.getPx().
 */
fun Number.getPx(): Pixel = Pixel(toFloat())

val Number.px: Pixel
    @JvmName("toPx") get() = getPx()

/**
 * A number as degrees, e.g. 90.dg or 90.getDg().
 */
fun Number.getDg(): Degrees = Degrees(toFloat())

val Number.dg: Degrees
    @JvmName("toDg") get() = getDg()

/**
 * A number as a scale factor, e.g. 2.x.
 */
val Number.x: Scale
    get() = Scale(toFloat())
