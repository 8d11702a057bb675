package me.lanleza.internal.offlinestore

import me.lanleza.internal.services.dataModel.engine.MapGridType

/**
 * What a map grid is fetched and cached by: the map, the SDK version asking, the grid version
 * (null for the newest) and the grid type the config names.
 */
internal data class MapGridRequest(
    val mapId: String,
    val sdkVersion: String,
    val mapVersion: String?,
    val gridType: MapGridType
)
