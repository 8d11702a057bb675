/*
 * Records one floor transition: its type, building, starting and destination floor orders,
 * coordinate, and its index on a route.
 */
package me.lanleza.navigation.common.models

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

/**
 * The serialization plugin generates a serializer, which needs every property type to be
 * serializable.
 */
@Serializable
internal data class FloorTransition(
    val id: String,
    val type: FloorTransitionType,
    val buildingId: String,
    val floorOrder: Int,
    val indexOnRoute: Int,
    val destinationFloorOrder: Int,
    val coordinate: IndoorCoordinate
)
