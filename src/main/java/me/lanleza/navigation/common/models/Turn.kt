package me.lanleza.navigation.common.models

import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

/**
 * A turn on the route, at a route coordinate; distances are in meters.
 */
internal data class Turn(
    val id: String,
    val coordinate: IndoorCoordinate,
    val direction: TurnDirection,
    val buildingId: String,
    val floorOrder: Int,
    val distanceToUserMeters: Double,
    val distanceFromBeginningMeters: Double,
    val distanceFromPreviousTurn: Double,
    val angleInDegrees: Double,
)
