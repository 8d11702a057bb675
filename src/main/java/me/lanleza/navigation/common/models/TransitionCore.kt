package me.lanleza.navigation.common.models

/**
 * A floor change as the navigation engine reports it: where on the path it is and between which
 * floors.
 */
internal data class TransitionCore(
    val id: String,
    val type: FloorTransitionType,
    val indexOnPath: Int,
    val floorOrder: Int,
    val destinationFloorOrder: Int,
    val x: Double,
    val y: Double,
)
