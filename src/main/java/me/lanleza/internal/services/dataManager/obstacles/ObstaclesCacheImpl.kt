/*
 * Implements the obstacles cache on top of an ObstaclesDatabase. Reads and per-id deletes take the
 * space id from the current AuthManager credentials and combine it with the id's building, floor
 * and map. Save, building-wide, age-based and full deletes go straight to the database without any
 * space id.
 */
package me.lanleza.internal.services.dataManager.obstacles

import me.lanleza.internal.di.getDi
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.AuthManager

internal class ObstaclesCacheImpl : ObstaclesCache {

    private val database: ObstaclesDatabase by getDi().inject(ObstaclesDatabase::class)
    private val authManager: AuthManager by getDi().inject(AuthManager::class)

    override suspend fun getData(id: ObstaclesId, allowOutdated: Boolean): Outcome<ObstaclesRecord, LanlezaError> {
        // With no credentials, the lookup fails with AuthError before the database is queried.
        val spaceId = authManager.credentials.value?.spaceId ?: return Outcome.Failure(AuthError())
        val record = database.getObstacles(
            spaceId = spaceId,
            buildingId = id.buildingId,
            floorId = id.floorId,
            mapId = id.mapId
        )
        return record
    }

    override suspend fun save(id: ObstaclesId, data: ObstaclesRecord): Outcome<Unit, LanlezaError> {
        // The id is ignored because the record carries its own key fields, including spaceId, and
        // success is returned unconditionally.
        database.saveObstacles(data)
        return Outcome.Success(Unit)
    }

    override suspend fun cleanData(id: ObstaclesId) {
        // Without credentials, nothing is deleted and no error is reported.
        val spaceId = authManager.credentials.value?.spaceId ?: return
        database.deleteObstacles(
            spaceId = spaceId,
            buildingId = id.buildingId,
            floorId = id.floorId,
            mapId = id.mapId
        )
    }

    override suspend fun deleteObstacles(buildingId: String) {
        database.deleteObstacles(buildingId)
    }

    override suspend fun deleteExpiredObstacles(exceptLastDays: Double) {
        database.deleteExpiredObstacles(exceptLastDays)
    }

    override suspend fun clean() {
        // Calls the overload with no arguments, which takes no space, building, floor or map key.
        database.deleteObstacles()
    }
}
