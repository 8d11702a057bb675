/*
 * Calls the engine API through BaseRest to fetch map grid locations and grid bytes. getMapGridURL
 * parses the JSON response into a MapGridUrl. getMapGrid downloads raw bytes and splits them into
 * encrypted data, an authentication tag and a vector, which the repository later passes to the
 * decryptor. Identity fields come from the given MapGridId, and version and author fields come
 * from the arguments.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import kotlin.reflect.typeOf
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.services.dataManager.rest.BaseRest
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal class MapGridRestImpl : BaseRest(TAG), MapGridRest {
    override suspend fun getMapGridURL(
        mapId: String,
        engineVersion: String,
        mapGridVersion: Int?,
        gridType: MapGridType
    ): Outcome<MapGridUrl, LanlezaError> = getStringData("${lanlezaApiProvider.lanlezaApi.engineUrl}/api/v2/maps/$mapId/map-grid?osType=android&sdkVersion=$engineVersion${mapGridVersion?.let { "&mapGridVersion=$it" } ?: ""}&useHeaders=false&gridType=${gridType.rawValue}") {
        it.parseAsJson(typeOf<MapGridUrl>())
    }

    override suspend fun getMapGrid(
        mapGridId: MapGridId,
        url: String,
        engineVersion: String,
        mapVersion: Int,
        majorVersion: Int,
        createdBy: String
    ): Outcome<MapGridRecord, LanlezaError> = getBytesData(url, true) { body ->
        if (body.size < 28) {
            // 28 is VECTOR_DATA_SIZE + TAG_DATA_SIZE. A body of exactly 28 bytes passes this check
            // and yields empty grid data.
            throw ParsingError("body is too short")
        }

        // The body is laid out as data, then the 16-byte tag, then the 12-byte vector. For a
        // 100-byte body, data is bytes 0–71, the tag is 72–87 and the vector is 88–99.
        val vectorAndTag: List<Byte> = body.takeLast(VECTOR_DATA_SIZE + TAG_DATA_SIZE)
        val vector: ByteArray = vectorAndTag.takeLast(VECTOR_DATA_SIZE).toByteArray()
        val tag: ByteArray = vectorAndTag.take(TAG_DATA_SIZE).toByteArray()
        val mapGridData = body.dropLast(VECTOR_DATA_SIZE + TAG_DATA_SIZE).toByteArray()

        // The building, floor, map and grid type are taken from mapGridId, not from the response.
        MapGridRecord(
            mapGridId.buildingId,
            mapGridId.floorId,
            mapGridId.mapId,
            mapGridData,
            vector,
            tag,
            engineVersion,
            mapVersion,
            mapGridId.mapGridType,
            majorVersion,
            createdBy
        )
    }

    private companion object {
        private const val TAG = "MapGridRest"
        /**
         * Size in bytes of the trailing vector.
         */
        @Suppress("MagicNumber")
        private const val VECTOR_DATA_SIZE = 12
        /**
         * Size in bytes of the tag placed just before the vector.
         */
        @Suppress("MagicNumber")
        private const val TAG_DATA_SIZE = 16
    }
}
