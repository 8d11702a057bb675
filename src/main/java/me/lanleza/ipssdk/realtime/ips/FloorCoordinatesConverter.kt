/*
 * Maps points and headings between the positioning frame and a client floor frame, using one fixed
 * scale, rotation and translation per floor. The sine and cosine are computed once. The turn
 * function rotates with the stored cosine and a given sine, so passing the negated sine rotates
 * back by the same angle. Each convertToLanleza undoes its convertFromLanleza step by step, in
 * reverse order.
 */
package me.lanleza.ipssdk.realtime.ips

import kotlin.math.cos
import kotlin.math.sin
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSFloorCoordinatesConverter
import me.lanleza.ipssdk.api.models.IPSHeading

/**
 * A point of the client's frame is the positioning point scaled by ([scaleX], [scaleY]), turned
 * by [rotation] degrees counterclockwise and moved by ([translationX], [translationY]); headings
 * are scaled and turned only.
 */
internal class FloorCoordinatesConverter(
    override val floorId: String,
    private val translationX: Float,
    private val translationY: Float,
    private val rotation: Float,
    private val scaleX: Float,
    private val scaleY: Float,
) : IPSFloorCoordinatesConverter {
    private val cosRotation = cos(Math.toRadians(rotation.toDouble()))
    private val sinRotation = sin(Math.toRadians(rotation.toDouble()))

    override fun convertFromLanleza(coordinate: IPSCoordinate): IPSCoordinate {
        val (x, y) = turn(coordinate.x * scaleX, coordinate.y * scaleY, sinRotation)
        return IPSCoordinate(x + translationX, y + translationY)
    }

    override fun convertToLanleza(coordinate: IPSCoordinate): IPSCoordinate {
        // The steps run in reverse order: untranslate, turn back, unscale. Example with rotation
        // 90, scale (2, 2) and translation (1, 0): (1, 2) becomes (0, 2), then (2, 0), then (1,
        // 0). The scales must be nonzero.
        val (x, y) = turn(coordinate.x - translationX, coordinate.y - translationY, -sinRotation)
        return IPSCoordinate(x / scaleX, y / scaleY)
    }

    override fun convertFromLanleza(heading: IPSHeading): IPSHeading {
        val (x, y) = turn(heading.x * scaleX, heading.y * scaleY, sinRotation)
        return IPSHeading(x, y)
    }

    override fun convertToLanleza(heading: IPSHeading): IPSHeading {
        val (x, y) = turn(heading.x, heading.y, -sinRotation)
        return IPSHeading(x / scaleX, y / scaleY)
    }

    private fun turn(x: Double, y: Double, sine: Double): Pair<Double, Double> =
        Pair(x * cosRotation - y * sine, x * sine + y * cosRotation)

    override fun toString() =
        "FloorCoordinatesConverter(floorId='$floorId', translation=($translationX, $translationY), rotation=$rotation, scale=($scaleX, $scaleY))"
}
