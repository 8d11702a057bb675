package me.lanleza.internal.offlinestore

import kotlinx.serialization.json.JsonObject
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.services.dataManager.obstacles.Obstacles
import me.lanleza.internal.services.dataManager.obstacles.ObstaclesResponse

/**
 * Reads an obstacles JSON object through ObstaclesResponse; a malformed entry becomes a
 * ParsingError instead of an exception.
 */
internal class ObstaclesJsonParser(private val jsonObject: JsonObject) {

    fun parse(mapVersion: Int): Outcome<Obstacles, LanlezaError> =
        try {
            Outcome.Success(ObstaclesResponse(jsonObject).toObstacles(mapVersion))
        } catch (e: Exception) {
            Outcome.Failure(ParsingError(e.message ?: "Parsing error"))
        }
}
