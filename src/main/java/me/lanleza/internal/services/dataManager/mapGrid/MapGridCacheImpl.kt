/*
 * Serves map grid records from the injected MapGridDatabase, scoping single-record reads, saves
 * and deletes to the space id of the current AuthManager credentials. Reads and saves return an
 * AuthError failure when there are no credentials or no space id, while cleanData silently does
 * nothing in that case. Deletes by building, by age and of everything go straight to the database
 * with no space check.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.AuthError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.auth.AuthManager

internal class MapGridCacheImpl :
    MapGridCache {
    private val authManager by di.inject<AuthManager>()
    private val database by di.inject<MapGridDatabase>()

    /**
     * The lookup uses the space id plus buildingId, floorId and mapId; allowOutdated and
     * mapGridType play no part in it.
     */
    override suspend fun getData(
        id: MapGridId,
        allowOutdated: Boolean
    ): Outcome<MapGridRecord, LanlezaError> {
        authManager.credentials.value
            ?.spaceId
            ?.let {
                return database.getMapGrid(
                    spaceId = it,
                    buildingId = id.buildingId,
                    floorId = id.floorId,
                    mapId = id.mapId
                )
            }
            ?: return Outcome.Failure(AuthError())
    }

    override suspend fun save(
        id: MapGridId,
        data: MapGridRecord
    ): Outcome<Unit, LanlezaError> {
        authManager.credentials.value
            ?.spaceId
            ?.let {
                // saveMapGrid returns nothing, so success is reported as soon as it completes.
                database.saveMapGrid(
                    spaceId = it,
                    toSave = data
                )
                return Outcome.Success(Unit)
            }
            ?: return Outcome.Failure(AuthError())
    }

    override suspend fun deleteMapGrids(buildingId: String) {
        database.deleteMapGrids(buildingId = buildingId)
    }

    override suspend fun deleteExpiredMapGrids(exceptLastDays: Double) {
        database.deleteExpiredMapGrids(exceptLastDays = exceptLastDays)
    }

    override suspend fun cleanData(id: MapGridId) {
        val spaceId = authManager.credentials.value?.spaceId ?: return
        database.deleteMapGrid(
            spaceId = spaceId,
            buildingId = id.buildingId,
            floorId = id.floorId,
            mapId = id.mapId
        )
    }

    override suspend fun clean() {
        database.deleteMapGrids()
    }
}
