/*
 * Decodes a sign mark and converts it to SignMark; an absent name becomes empty and a missing
 * height becomes 0.0.
 */
package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.floorTransitions.IndoorCoordinateResponse

@Serializable
internal data class SignMarkResponse(
    val signMarkId: String,
    val name: String = "",
    val coordinates: IndoorCoordinateResponse
) {
    fun toSignMark() = SignMark(signMarkId, name, coordinates.toIndoorCoordinate())
}
