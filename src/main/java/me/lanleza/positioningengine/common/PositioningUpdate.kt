package me.lanleza.positioningengine.common

import me.lanleza.positioningengine.ondevice.models.Heading
import me.lanleza.positioningengine.ondevice.models.MainOrientation

/**
 * One position from the engine: where the user is on which floor (building meters), the walking
 * heading and main orientation, how far the position lock has come (0..1) and its accuracy in
 * meters, the distance walked in the session, and when the server sent and the engine determined
 * it (epoch milliseconds).
 */
data class PositioningUpdate(
    val x: Double,
    val y: Double,
    val floorOrder: Int?,
    val heading: Heading,
    val mainOrientation: MainOrientation,
    val lockProgress: Double,
    val lockAccuracy: Double,
    val traveledDistance: Double,
    val serverTimeMillis: Long,
    val timeDeterminedMillis: Long,
)
