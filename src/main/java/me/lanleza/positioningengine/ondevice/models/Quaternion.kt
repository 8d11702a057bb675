/*
 * Holds quaternion components and derives pitch, yaw and roll angles in radians from them each
 * time they are read.
 */
package me.lanleza.positioningengine.ondevice.models

import kotlin.math.asin
import kotlin.math.atan2

data class Quaternion(
    val x: Double,
    val y: Double,
    val z: Double,
    @Suppress("ConstructorParameterNaming") val w: Double
) {

    val pitchRadians: Double
        get() {
            // asin returns values in [-pi/2, pi/2], or NaN when the argument leaves [-1, 1].
            return asin(2.0f * (x * w + y * z))
        }

    // The list holds the components in the order w, x, y, z.
    constructor(list: List<Double>) : this(list[1], list[2], list[3], list[0])

    val yawRadians: Double
        get() {
            // atan2 yields angles in (-pi, pi], as in rollRadians.
            return atan2(2.0f * (x * y + z * w), 1.0f - 2.0f * (y * y + z * z))
        }

    val rollRadians: Double
        get() {
            return atan2(2.0f * (x * w + y * z), 1.0f - 2.0f * (x * x + y * y))
        }
}
