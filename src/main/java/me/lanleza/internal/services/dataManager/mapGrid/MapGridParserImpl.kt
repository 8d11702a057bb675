/*
 * Decodes map grid bytes as JSON into a MapGridResponse and converts it with toMapGrid, wrapping
 * the result as a success. Failures are logged and returned as a ParsingError whose text separates
 * an empty grid from other bad input.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import java.io.ByteArrayInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.serializerJson.json
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError

internal class MapGridParserImpl :
    MapGridParser {
    private val logger by di.inject<Logger>()

    companion object {
        private const val TAG = "MapGridParserImpl"
    }

    override fun parseMapGrid(data: ByteArray): Outcome<MapGrid.MapGridData, LanlezaError> {
        try {
            return ByteArrayInputStream(data)
                .use {
                    json.decodeFromStream<MapGridResponse>(it).toMapGrid()
                }
                .let { Outcome.Success(it) }
        } catch (e: Exception) {
            // The empty case is chosen only for a SerializationException whose message mentions
            // required fields and names both mgrid and mgridxqRange. A message naming only mgrid,
            // or any other exception type, gets the generic error.
            val error = if (
                (e is SerializationException) &&
                e.message?.let {
                    it.contains("Fields") && it.contains("are required")
                            && it.contains("mgrid") && it.contains("mgridxqRange")
                } == true
            )
                ParsingError("map grid because it is empty")
            else
                ParsingError("map grid")

            logger.e(TAG, "failed parse", e)
            return Outcome.Failure(error)
        }
    }
}
