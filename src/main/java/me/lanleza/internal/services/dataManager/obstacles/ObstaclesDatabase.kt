/*
 * Declares storage for obstacle records: a lookup by the full space, building, floor and map key,
 * saving a record, and deletion of everything, of one keyed record, of a building's records, or by
 * an exceptLastDays threshold.
 */
package me.lanleza.internal.services.dataManager.obstacles

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface ObstaclesDatabase : DiProvidable {
    suspend fun getObstacles(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<ObstaclesRecord, LanlezaError>

    suspend fun saveObstacles(toSave: ObstaclesRecord)

    suspend fun deleteObstacles()
    suspend fun deleteObstacles(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String
    )

    suspend fun deleteObstacles(buildingId: String)

    suspend fun deleteExpiredObstacles(exceptLastDays: Double)
}
