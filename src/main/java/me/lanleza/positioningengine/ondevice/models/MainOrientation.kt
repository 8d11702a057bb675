package me.lanleza.positioningengine.ondevice.models

import kotlin.math.cos
import kotlin.math.sin

/**
 * The orientation the user mainly walks in, as a vector on the floor plane; built from an angle
 * it is the unit vector at that angle (radians, counterclockwise from x).
 */
data class MainOrientation(
    val x: Double,
    val y: Double
) {
    constructor(angleRadians: Double) : this(cos(angleRadians), sin(angleRadians))
}
