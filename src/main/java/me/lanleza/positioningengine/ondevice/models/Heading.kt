package me.lanleza.positioningengine.ondevice.models

/**
 * The walking direction as a vector on the floor plane (x right, y up).
 */
data class Heading(
    val x: Float,
    val y: Float
)
