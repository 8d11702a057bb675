package me.lanleza.internal.services.dataManager.floorTransitions

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

/**
 * A point in building meters; a missing or null z is height 0.0.
 */
@Serializable
internal data class IndoorCoordinateResponse(
    val x: Double,
    val y: Double,
    val z: Double? = 0.0
) {
    fun toIndoorCoordinate() = IndoorCoordinate(x, y, z ?: 0.0)
}
