package me.lanleza.internal.services.dataManager.floorTransitions

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

/**
 * The ways between the floors of a building: transitions with one point on each of two floors
 * (stairs, escalators) and single-point ones that serve several floors (elevators).
 */
internal data class FloorTransitions(
    val twoPoints: List<TwoPoints>,
    val singlePoint: List<SinglePoint>
) {
    data class TwoPoints(
        val transitionId: String,
        val transitionName: String,
        val firstPointFloorId: String,
        val firstPointCoordinates: IndoorCoordinate,
        val secondPointFloorId: String,
        val secondPointCoordinates: IndoorCoordinate,
        val directed: Boolean,
        val accessible: Boolean,
        val type: String
    )

    data class SinglePoint(
        val transitionId: String,
        val transitionName: String,
        val coordinates: IndoorCoordinate,
        val accessible: Boolean,
        val type: String,
        val floorIds: List<String>
    )
}
