/*
 * Preloads one floor map's obstacles by asking ObstaclesRepository for the id's building, floor
 * and map. The obstacles are dropped; only success or the error is returned.
 */
package me.lanleza.internal.services.dataManager.preloading

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesRepository

internal class ObstaclesPreloader : DataPreloader<FloorDataPreloaderId> {

    override val dataTypeDescription: String = "Obstacles"

    private val obstaclesRepository: ObstaclesRepository by di.inject(ObstaclesRepository::class)

    override suspend fun preloadData(dataId: FloorDataPreloaderId): Outcome<Unit, LanlezaError> {
        return obstaclesRepository.getObstacles(dataId.buildingId, dataId.floorId, dataId.mapId)
            .map { Unit }
    }
}
