/*
 * Holds map unit helpers: extension properties wrap numbers as Meters, and dividing by a
 * PixelToMeter scale turns pixels into meters. Pixel coordinates become meter coordinates by
 * flipping y against the map height and adding an offset. Also computes the planar distance
 * between two positions.
 */
package com.dornerel.ui.map.abwayfinder.utils

import me.lanleza.ui.contentview.models.Pixel
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppPosition

import kotlin.math.pow
import kotlin.math.sqrt

import me.lanleza.ui.contentview.models.PixelCoordinate

internal operator fun Float.div(pixelToMeter: PixelToMeter): Meters = (this / pixelToMeter.value).m

/**
 * Delegates to the Float overload, so pixels divided by scale give meters.
 */
internal operator fun Pixel.div(pixelToMeter: PixelToMeter): Meters = value / pixelToMeter

/**
 * Converts each coordinate with the single-coordinate overload, keeping list order.
 */
internal fun List<AppCoordinate>.toPixelsOnMap(
    pixelToMeter: PixelToMeter,
    mapHeight: Meters,
    offset: AppCoordinate,
): List<PixelCoordinate> =
    map { it.toPixelsOnMap(pixelToMeter, mapHeight, offset) }

/**
 * Pixel y grows downward while meter y grows upward, so y is subtracted from mapHeight; e.g. scale
 * 10, height 50 m, pixel (20, 100), zero offset gives (2, 40).
 */
internal fun PixelCoordinate.toMetersOnMap(
    pixelToMeter: PixelToMeter,
    mapHeight: Meters,
    offset: AppCoordinate,
): AppCoordinate =
    AppCoordinate(
        x / pixelToMeter + offset.x,
        mapHeight - y / pixelToMeter + offset.y,
    )

internal val Float.m: Meters
    get() = Meters(toDouble())

internal val Long.m: Meters
    get() = Meters(toDouble())

internal val Int.m: Meters
    get() = Meters(toDouble())

internal val Double.m: Meters
    get() = Meters(this)

/**
 * Uses only x and y, giving straight-line distance in the coordinates' units.
 */
internal fun getDistanceBetweenPositions(
    position1: AppPosition,
    position2: AppPosition,
): Double =
    sqrt(
        (position2.coordinate.x.value - position1.coordinate.x.value).pow(2) +
                (position2.coordinate.y.value - position1.coordinate.y.value).pow(2)
    )

/**
 * Takes a tag and message but performs no output.
 */
internal fun logDebug(tag: String, log: String) {
    // Debug logging is disabled.
}
