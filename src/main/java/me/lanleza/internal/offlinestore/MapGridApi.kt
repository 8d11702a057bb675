/*
 * Declares the two network calls for map grids. One looks up a MapGridUrl for a map, SDK version,
 * optional map version and grid type. The other downloads a MapGridRecord from a url and stamps it
 * with the given sizes and versions.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRecord
import me.lanleza.internal.services.dataManager.mapGrid.MapGridUrl
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal interface MapGridApi : DiProvidable {
    suspend fun fetchMapGridUrl(
        mapId: String,
        sdkVersion: String,
        mapVersion: Int?,
        mapGridType: MapGridType
    ): Outcome<MapGridUrl, LanlezaError>

    suspend fun fetchMapGridRecord(
        request: MapGridRequest,
        url: String,
        sdkVersion: String,
        gridSizeMeters: Int,
        gridCellSizeMeters: Int,
        appVersion: String
    ): Outcome<MapGridRecord, LanlezaError>
}
