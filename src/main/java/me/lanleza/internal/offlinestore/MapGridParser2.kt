/*
 * Decodes map grid bytes as JSON into MapGridData and returns an Outcome instead of throwing. Any
 * exception becomes a logged Failure with a ParsingError. A serialization error for missing
 * required mgrid and mgridxqRange fields is reported as an empty grid.
 */
package me.lanleza.internal.offlinestore

import java.io.ByteArrayInputStream

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.decodeFromStream

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.serializerJson.json
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.services.dataManager.mapGrid.MapGrid
import me.lanleza.internal.services.dataManager.mapGrid.MapGridParser
import me.lanleza.internal.services.dataManager.mapGrid.MapGridResponse
import me.lanleza.internal.services.dataManager.mapGrid.toMapGrid

internal class MapGridParser2 : MapGridParser {
    private companion object {
    }

    private val logger: Logger by di.inject<Logger>()

    override fun parseMapGrid(data: ByteArray): Outcome<MapGrid.MapGridData, LanlezaError> {
        return try {
            // use closes the in-memory stream even when decoding throws.
            ByteArrayInputStream(data).use { stream ->
                Outcome.Success(
                    json
                        .decodeFromStream<MapGridResponse>(stream)
                        .toMapGrid()
                )
            }
        } catch (it: Exception) {
            // This generic error applies to every exception unless the empty-grid check below
            // replaces it.
            var parsingError = ParsingError("map grid")
            if (it is SerializationException) {
                // Handle cases where the map grid data is empty.
                var entireMessage = it.message ?: ""
                // The check works by matching the exception message text. If the serializer words
                // missing-field errors differently, the generic error is used instead.
                if (entireMessage.contains("Fields") &&
                    entireMessage.contains("are required") &&
                    entireMessage.contains("mgrid") &&
                    entireMessage.contains("mgridxqRange")
                ) {
                    parsingError = ParsingError("map grid because it is empty")
                }
            }
            // Every failure is logged with its exception before it becomes a Failure.
            logger.e("MapGridParserImpl", "failed parse", it)
            Outcome.Failure(parsingError)
        }
    }
}
