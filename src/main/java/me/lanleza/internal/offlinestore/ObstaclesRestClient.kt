/*
 * Fetches a building's obstacles over REST through the shared base repository. The building id is
 * the path parameter, and the JSON body is mapped for the requested floor.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.obstacles.Obstacles

internal class ObstaclesRestClient :
    BaseRestRepository(
        "ObstaclesRest",
    ),
    ObstaclesSource {

    private companion object

    override suspend fun fetchObstacles(buildingId: String, floor: Int): Outcome<Obstacles, LanlezaError> {
        return getJsonObject(
            pathParameter = buildingId,
            isMandatory = true,
            responseTransformer = ObstaclesResponseMapper(floor)
        )
    }
}
