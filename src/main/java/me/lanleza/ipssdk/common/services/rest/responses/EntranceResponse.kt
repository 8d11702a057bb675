/*
 * Deserializes one entrance from a REST response and maps it to the Entrance model used elsewhere
 * in the SDK.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Entrance

@Serializable
internal data class EntranceResponse(
    val entranceId: String,
    val description: String,
    val isMain: Boolean,
    val coordinates: CoordinateResponse
) {
    /**
     * Renames entranceId to id and flattens the nested coordinates into separate x and y values.
     */
    fun toEntrance(): Entrance {
        return Entrance(
            id = entranceId,
            description = description,
            isMain = isMain,
            x = coordinates.x,
            y = coordinates.y
        )
    }
}
