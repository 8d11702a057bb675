/*
 * Storage contract for map grid records, where a single record is addressed by space, building,
 * floor and map ids. Only getMapGrid reports failure through an Outcome; saves and deletes return
 * nothing.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface MapGridDatabase :
    DiProvidable {
    suspend fun getMapGrid(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<MapGridRecord, LanlezaError>

    suspend fun saveMapGrid(
        spaceId: String,
        toSave: MapGridRecord
    )

    /**
     * Unlike the single-record calls, this takes no space id.
     */
    suspend fun deleteMapGrids(buildingId: String)

    suspend fun deleteMapGrids()

    suspend fun deleteExpiredMapGrids(exceptLastDays: Double)
    suspend fun deleteMapGrid(spaceId: String, buildingId: String, floorId: String, mapId: String)
}
