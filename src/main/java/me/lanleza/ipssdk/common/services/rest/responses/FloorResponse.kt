/*
 * Holds one floor as received from the REST service and turns it into a Floor model, matching its
 * entrance ids against a supplied entrance list.
 */
package me.lanleza.ipssdk.common.services.rest.responses

import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.common.utils.models.Floor

@Serializable
internal data class FloorResponse(
    val floorId: String,
    val floorName: String,
    val floorShortName: String? = null,
    val floorIndex: Int,
    val rotation: Double? = 0.0,
    val height: Double? = 0.0,
    val maps: List<MapResponse>,
    val entranceIds: List<String>? = listOf()
) {
    /**
     * Takes only maps[0], so an empty maps list throws; entrance ids with no match are dropped, a
     * null id list gives no entrances, and a null height becomes 0.0.
     */
    fun toFloor(buildingId: String, entrances: List<Entrance>) = Floor(
        id = floorId,
        name = floorName,
        shortName = floorShortName,
        order = floorIndex,
        map = maps[0].toMapData(),
        entrances = entranceIds?.mapNotNull { inId ->
            entrances.find { it.id == inId }
        } ?: listOf(),
        height = height ?: 0.0,
        rotation = rotation
    )
}
