/*
 * Parses a response body as JSON and hands the top-level object to the obstacles parser for the
 * floor fixed at construction.
 */
package me.lanleza.internal.offlinestore

import kotlinx.serialization.json.jsonObject
import me.lanleza.internal.infra.serializerJson.json
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.obstacles.Obstacles

internal class ObstaclesResponseMapper(private val floor: Int) :
    (String) -> Outcome<Obstacles, LanlezaError> {
    override fun invoke(body: String): Outcome<Obstacles, LanlezaError> {
        // Throws instead of returning an error outcome if the body is not valid JSON or is not a
        // JSON object.
        val jsonObject = json.parseToJsonElement(body).jsonObject
        return ObstaclesJsonParser(jsonObject).parse(floor)
    }
}
