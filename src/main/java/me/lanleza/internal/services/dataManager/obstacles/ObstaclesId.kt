/*
 * Identifies obstacle data by building, floor and map, leaving out the space, and exposes those
 * three fields as a string-keyed map.
 */
package me.lanleza.internal.services.dataManager.obstacles

import me.lanleza.internal.infra.utils.core.Mapable

internal data class ObstaclesId(val buildingId: String, val floorId: String, val mapId: String) : Mapable {
    override fun toMap(): Map<String, Any> =
        mapOf<String, Any>("buildingId" to buildingId, "floorId" to floorId, "mapId" to mapId)
}
