/*
 * Deserializes a latitude, longitude and optional altitude into a WorldCoordinate, where a missing
 * or null altitude becomes 0.0.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.WorldCoordinate

@Serializable
internal class WorldCoordinateResponse(
    private val latitude: Double,
    private val longitude: Double,
    private val altitude: Double? = 0.0
) {
    /**
     * A decoded explicit null skips the 0.0 default, so the elvis fallback is still needed.
     */
    fun toWorldCoordinate() = WorldCoordinate(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude ?: 0.0
    )
}
