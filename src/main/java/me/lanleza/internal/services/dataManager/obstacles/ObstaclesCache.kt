/*
 * Extends the generic data cache for obstacle records keyed by ObstaclesId, adding bulk deletion
 * by building and by age.
 */
package me.lanleza.internal.services.dataManager.obstacles

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.services.dataManager.DataCache

internal interface ObstaclesCache : DataCache<ObstaclesRecord, ObstaclesId, LanlezaError> {
    suspend fun deleteObstacles(buildingId: String)
    suspend fun deleteExpiredObstacles(exceptLastDays: Double)
}
