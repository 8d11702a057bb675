/*
 * Identifies one obstacle map by building, floor and map id, and exposes the three ids as a map
 * keyed by their property names.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.Mapable

data class ObstaclesId(
    val buildingId: String,
    val floorId: String,
    val mapId: String,
) : Mapable {
    override fun toMap(): Map<String, Any> = mapOf(
        "buildingId" to buildingId,
        "floorId" to floorId,
        "mapId" to mapId,
    )
}
