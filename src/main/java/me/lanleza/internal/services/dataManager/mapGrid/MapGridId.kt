/*
 * Identifies one map grid by building, floor, map and grid type, and flattens these into a
 * string-keyed map that carries the type as its raw value.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.Mapable
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal data class MapGridId(
    val buildingId: String,
    val floorId: String,
    val mapId: String,
    val mapGridType: MapGridType,
) : Mapable {
    override fun toMap(): Map<String, Any> = mapOf(
        "buildingId" to buildingId,
        "floorId" to floorId,
        "mapId" to mapId,
        "mapGridType" to mapGridType.rawValue,
    )
}
