/*
 * Contract for loading obstacle data from a URL, giving Obstacles or a LanlezaError inside an
 * Outcome.
 */
package me.lanleza.internal.services.dataManager.obstacles

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome

internal interface ObstaclesRest : DiProvidable {

    suspend fun getObstacles(url: String, mapVersion: Int): Outcome<Obstacles, LanlezaError>
}
