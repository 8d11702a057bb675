/*
 * Serializable value holding a map's id, name and usage strings.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
data class MapData(
    val id: String,
    val name: String,
    val usage: String
)
