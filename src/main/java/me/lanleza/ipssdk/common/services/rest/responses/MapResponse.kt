/*
 * A serializable map record whose toMapData copies id, name and usage unchanged into
 * Floor.MapData.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Floor

@Serializable
internal data class MapResponse(val mapId: String, val mapName: String, val mapUsage: String) {
    fun toMapData() = Floor.MapData(mapId, mapName, mapUsage)
}
