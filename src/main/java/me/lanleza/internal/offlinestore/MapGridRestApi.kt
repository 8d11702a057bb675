/*
 * Calls the engine REST endpoints for map grids. fetchMapGridUrl builds a query URL and parses the
 * binary response as JSON into a MapGridUrl. fetchMapGridRecord downloads raw bytes from the given
 * url and splits them into payload, vector and tag to build a MapGridRecord.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.services.dataManager.mapGrid.MapGridRecord
import me.lanleza.internal.services.dataManager.mapGrid.MapGridUrl
import me.lanleza.internal.services.dataModel.engine.MapGridType

internal class MapGridRestApi : BaseRestRepository("MapGridRest"), MapGridApi {

    override suspend fun fetchMapGridUrl(
        mapId: String,
        sdkVersion: String,
        mapVersion: Int?,
        mapGridType: MapGridType
    ): Outcome<MapGridUrl, LanlezaError> {
        // A null mapVersion leaves the mapGridVersion parameter out entirely, while a value of 3
        // appends "&mapGridVersion=3".
        val stringMapVersion = if (mapVersion == null) "" else "&mapGridVersion=$mapVersion"
        val url =
            "${apiProvider.lanlezaApi.engineUrl}/api/v2/maps/$mapId/map-grid?osType=android&sdkVersion=$sdkVersion$stringMapVersion&useHeaders=false&gridType=${mapGridType.rawValue}"
        return getBinary(url) { it.parseAsJson<MapGridUrl>() }
    }

    override suspend fun fetchMapGridRecord(
        request: MapGridRequest,
        url: String,
        sdkVersion: String,
        gridSizeMeters: Int,
        gridCellSizeMeters: Int,
        appVersion: String
    ): Outcome<MapGridRecord, LanlezaError> = getBinary(url, true) { body ->
        if (body.size < 28) {
            // A body shorter than the 28-byte trailer cannot hold a vector and a tag, so it is
            // rejected inside the parsing lambda.
            throw ParsingError("body is too short")
        }

        // The last 28 bytes hold a 16-byte vector followed by a 12-byte tag
        val lastBytes = body.takeLast(28)
        val tag = lastBytes.takeLast(12).toByteArray()
        // For a 100-byte body, data is bytes 0 to 71, the vector is bytes 72 to 87 and the tag is
        // bytes 88 to 99.
        val vector = lastBytes.take(16).toByteArray()
        val data = body.dropLast(28).toByteArray()

        MapGridRecord(
            request.mapId,
            request.sdkVersion,
            request.gridType,
            data,
            tag,
            vector,
            sdkVersion,
            gridSizeMeters,
            request.mapVersion,
            gridCellSizeMeters,
            appVersion
        )
    }
}
