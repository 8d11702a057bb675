/*
 * Holds a serializable description of a transition linking points on two floors and maps it into
 * the domain FloorTransitions.TwoPoints model.
 */
package me.lanleza.internal.services.dataManager.floorTransitions

import kotlinx.serialization.Serializable

/**
 * The kotlinx serializer uses these property names as the field keys.
 */
@Serializable
internal data class TwoPointsResponse(
    val transitionId: String,
    val transitionName: String,
    val firstPointFloorId: String,
    val firstPointCoordinates: IndoorCoordinateResponse,
    val secondPointFloorId: String,
    val secondPointCoordinates: IndoorCoordinateResponse,
    val directed: Boolean,
    val accessible: Boolean,
    val type: String
) {
    /**
     * Copies every field as is, except the two coordinates, which go through toIndoorCoordinate.
     */
    fun toTwoPoints() = FloorTransitions.TwoPoints(
        transitionId = transitionId,
        transitionName = transitionName,
        firstPointFloorId = firstPointFloorId,
        firstPointCoordinates = firstPointCoordinates.toIndoorCoordinate(),
        secondPointFloorId = secondPointFloorId,
        secondPointCoordinates = secondPointCoordinates.toIndoorCoordinate(),
        directed = directed,
        accessible = accessible,
        type = type
    )
}
