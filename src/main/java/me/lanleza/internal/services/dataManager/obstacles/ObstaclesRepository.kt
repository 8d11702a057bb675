package me.lanleza.internal.services.dataManager.obstacles

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface ObstaclesRepository : DiProvidable {
    /**
     * Suspends; failure comes back in the Outcome with LanlezaError as its error type rather than
     * as a result value.
     */
    suspend fun getObstacles(
        buildingId: String,
        floorId: String,
        mapId: String
    ): Outcome<Obstacles, LanlezaError>

    suspend fun cleanData()

    suspend fun cleanData(buildingId: String)

    suspend fun cleanExpiredData(exceptLastDays: Double)
}
