/*
 * Holds the building, floor and map ids for a map fetch and exposes them as a string-keyed map
 * through Mapable.
 */
package me.lanleza.internal.services.dataManager.map

import me.lanleza.internal.infra.utils.core.Mapable

internal data class MapFetchData(
    val buildingId: String,
    val floorId: String,
    val mapId: String,
) : Mapable {

    override fun toMap(): Map<String, Any> {
        return mapOf(
            "buildingId" to buildingId,
            "floorId" to floorId,
            "mapId" to mapId
        )
    }
}
