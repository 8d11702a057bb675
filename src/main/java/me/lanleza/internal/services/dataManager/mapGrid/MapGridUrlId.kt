package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.services.dataModel.engine.MapGridType

/**
 * Key of a map grid URL: the map, the engine it is made for, the wanted grid version (null for
 * the newest) and the grid type.
 */
internal data class MapGridUrlId(
    val mapId: String,
    val engineVersion: String,
    val mapGridVersion: Int?,
    val mapGridType: MapGridType
)
