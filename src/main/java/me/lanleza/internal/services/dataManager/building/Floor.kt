/*
 * Holds one building floor's identifiers, names, ordering value, maps with a default, entrances
 * and height as serializable data.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires MapData and Entrance to be serializable as well.
 */
@Serializable
internal data class Floor(
    val id: String,
    val name: String,
    val shortName: String,
    val order: Int,
    val maps: List<MapData>,
    val defaultMap: MapData,
    val floorEntrances: List<Entrance>,
    val height: Double
)
