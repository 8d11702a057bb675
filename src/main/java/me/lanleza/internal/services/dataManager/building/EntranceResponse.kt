/*
 * Serializable entrance record that converts into an Entrance.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
internal data class EntranceResponse(
    val entranceId: String,
    val description: String,
    val isMain: Boolean,
    val coordinates: CoordinateResponse
) {
    /**
     * Positional arguments must match Entrance's parameter order; nested coordinates flatten into
     * x, then y.
     */
    fun toEntrance() = Entrance(
        entranceId,
        description,
        isMain,
        coordinates.x,
        coordinates.y
    )
}
