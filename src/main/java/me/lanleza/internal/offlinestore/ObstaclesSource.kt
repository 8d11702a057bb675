/*
 * Abstracts where obstacles for one floor of a building come from, as a suspending call that
 * reports failure through an error outcome.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.obstacles.Obstacles

internal interface ObstaclesSource : DiProvidable {
    suspend fun fetchObstacles(buildingId: String, floor: Int): Outcome<Obstacles, LanlezaError>
}
