package me.lanleza.positioningengine.common

/**
 * Where the user stands when positioning starts: a point in building meters on the floor of
 * [floorOrder].
 */
internal data class StartPosition(
    val x: Double,
    val y: Double,
    val floorOrder: Int,
)
