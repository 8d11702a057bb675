package me.lanleza.positioningengine.common.models

/**
 * A point on a floor in building meters, as the engine takes it.
 */
data class IndoorCoordinate(
    val x: Float,
    val y: Float
)
