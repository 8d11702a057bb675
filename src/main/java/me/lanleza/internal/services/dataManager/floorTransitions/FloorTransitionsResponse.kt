/*
 * Decodes floor transitions from a server response and turns them into FloorTransitions:
 * toFloorTransitions converts each list entry with its own converter, and toSinglePoint converts
 * one single point. A list that is null or absent becomes an empty list. Each coordinate goes
 * through IndoorCoordinateResponse, so a missing height becomes 0.0.
 */
package me.lanleza.internal.services.dataManager.floorTransitions

import kotlinx.serialization.Serializable

@Serializable
internal data class FloorTransitionsResponse(
    val twoPoints: List<TwoPointsResponse>? = listOf(),
    val singlePoint: List<SinglePointResponse>? = listOf()
) {
    fun toFloorTransitions() = FloorTransitions(
        twoPoints = twoPoints.orEmpty().map { it.toTwoPoints() },
        singlePoint = singlePoint.orEmpty().map { it.toSinglePoint() }
    )
}

@Serializable
internal data class SinglePointResponse(
    val transitionId: String,
    val transitionName: String,
    val coordinates: IndoorCoordinateResponse,
    val accessible: Boolean,
    val type: String,
    val floorIds: List<String>? = listOf()
) {
    fun toSinglePoint() = FloorTransitions.SinglePoint(
        transitionId = transitionId,
        transitionName = transitionName,
        coordinates = coordinates.toIndoorCoordinate(),
        accessible = accessible,
        type = type,
        floorIds = floorIds.orEmpty()
    )
}
