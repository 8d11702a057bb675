/*
 * Declares the two network calls for map grids. One resolves a map's grid location as a
 * MapGridUrl, and the other downloads a grid from a URL into a MapGridRecord.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal interface MapGridRest : DiProvidable {
    suspend fun getMapGrid(mapGridId: MapGridId, url: String, engineVersion: String,  mapVersion: Int, majorVersion: Int, createdBy: String): Outcome<MapGridRecord, LanlezaError>
    suspend fun getMapGridURL(mapId: String, engineVersion: String, mapGridVersion: Int?, gridType: MapGridType): Outcome<MapGridUrl, LanlezaError>
}
