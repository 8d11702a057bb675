/*
 * Serializable map record using prefixed field names; toMapData copies them positionally into
 * MapData.
 */
package me.lanleza.internal.services.dataManager.building

import kotlinx.serialization.Serializable

@Serializable
data class MapResponse(val mapId: String, val mapName: String, val mapUsage: String) {
    fun toMapData(): MapData {
        return MapData(mapId, mapName, mapUsage)
    }
}
