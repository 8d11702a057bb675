/*
 * Loads the response body at the URL as a string through BaseRest.getStringData, with the content
 * type header removed, then parses it into Obstacles.
 */
package me.lanleza.internal.services.dataManager.obstacles

import kotlinx.serialization.json.jsonObject
import me.lanleza.internal.infra.serializerJson.json
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.rest.BaseRest

internal class ObstaclesRestImpl : BaseRest("ObstaclesRest"), ObstaclesRest {

    private companion object {
        private const val TAG = "ObstaclesRest"
    }

    override suspend fun getObstacles(url: String, mapVersion: Int): Outcome<Obstacles, LanlezaError> =
        getStringData(url, removeContentTypeHeader = true) {
            // The body must parse to a top-level JSON object, or jsonObject throws.
            val jsonObject = json.parseToJsonElement(it).jsonObject
            ObstaclesResponse(jsonObject).toObstacles(mapVersion)
        }
}
