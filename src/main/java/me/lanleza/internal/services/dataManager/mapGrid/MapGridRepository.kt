/*
 * Declares the contract for fetching a map grid by building, floor and map id, with failures
 * returned as an Outcome error rather than thrown.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface MapGridRepository : DiProvidable {
    suspend fun getMapGrid(buildingId: String, floorId: String, mapId: String): Outcome<MapGrid, LanlezaError>
    suspend fun cleanData()
    suspend fun cleanData(buildingId: String)
    /**
     * The age threshold is a Double, so fractional days are allowed.
     */
    suspend fun cleanExpiredData(exceptLastDays: Double)
}
