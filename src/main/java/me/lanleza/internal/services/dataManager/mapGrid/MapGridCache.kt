package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.services.dataManager.DataCache

/**
 * Map grid records keyed by MapGridId, with failures reported as LanlezaError.
 */
internal interface MapGridCache :
    DataCache<MapGridRecord, MapGridId, LanlezaError> {
    suspend fun deleteExpiredMapGrids(exceptLastDays: Double)
    suspend fun deleteMapGrids(buildingId: String)
}
