/*
 * Treats the incoming bytes as plain JSON rather than decrypting them. Vector and tag are ignored,
 * the data is decoded as a MapGridResponse and converted with toMapGrid. Any exception from
 * decoding or conversion is logged and returned as a ParsingError failure.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import java.io.ByteArrayInputStream
import kotlinx.serialization.json.decodeFromStream
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.serializerJson.json
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError

internal class MapGridNoOpDecryptorImpl :
    MapGridDecryptor {
    private val logger by di.inject<Logger>()

    companion object {
        private const val TAG = "MapGridNoOpDecryptor"
    }

    override fun decrypt(
        data: ByteArray,
        vector: ByteArray,
        tag: ByteArray
    ): Outcome<MapGrid.MapGridData, LanlezaError> {
        try {
            return ByteArrayInputStream(data)
                .use {
                    json.decodeFromStream<MapGridResponse>(it).toMapGrid()
                }
                .let { Outcome.Success(it) }
        } catch (e: Exception) {
            logger.e(TAG, "failed parse", e)
            return Outcome.Failure(ParsingError("map grid response"))
        }
    }
}
