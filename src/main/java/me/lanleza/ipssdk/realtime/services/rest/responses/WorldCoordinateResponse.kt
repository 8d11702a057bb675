/*
 * Decodes a serialized world coordinate and converts it into the SDK's WorldCoordinate model.
 */
package me.lanleza.ipssdk.realtime.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

@Serializable
internal class WorldCoordinateResponse(
    val latitude: Double,
    val longitude: Double,
    val altitude: Double? = 0.0,
) {
    /**
     * Altitude becomes 0.0 whether the key is missing or explicitly null.
     */
    fun toWorldCoordinate(): WorldCoordinate = WorldCoordinate(
        latitude = latitude,
        longitude = longitude,
        altitude = altitude ?: 0.0,
    )
}
