package me.lanleza.internal.services.dataManager.map

import kotlinx.serialization.Serializable
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate

/**
 * A sign drawn on a map at a point in building meters.
 */
@Serializable
internal data class SignMark(
    val id: String,
    val name: String,
    val coordinate: IndoorCoordinate
)
