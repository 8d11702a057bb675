/*
 * Serializable coordinate payload that converts into a WorldCoordinate.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

@Serializable
class WorldCoordinateResponse(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double? = 0.0
) {
    /**
     * An altitude decoded as null becomes 0.0, as a missing one does through its default.
     */
    fun toWorldCoordinate() = WorldCoordinate(
        latitude, longitude, altitude ?: 0.0
    )
}
