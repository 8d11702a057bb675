/*
 * Holds a serializable location: an indoor coordinate tagged with its building id and floor order.
 */
package me.lanleza.navigation.common.models

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

@Serializable
data class NavigationCoordinateInBuilding(
    val buildingId: String,
    val floorOrder: Int,
    val coordinate: IndoorCoordinate
)
