/*
 * Fetches a map's full data from the v3 REST path built from the building, floor and map ids. It
 * parses the body as JSON into MapFullDataResponse and reduces that to MapMetadata. Request
 * handling and error mapping come from BaseRestRepository's getBinary.
 */
package me.lanleza.internal.offlinestore

import kotlin.reflect.typeOf
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.map.MapFullDataResponse
import me.lanleza.internal.services.dataManager.map.MapMetadata

internal class MapRemoteSourceImpl : BaseRestRepository(TAG), MapMetadataRemoteSource {

    override suspend fun fetchMapMetadata(
        buildingId: String,
        floorId: String,
        mapId: String,
    ): Outcome<MapMetadata, LanlezaError> = getBinary(
        url = "${apiProvider.lanlezaApi.apiUrl}/v3/buildings/$buildingId/floors/$floorId/maps/$mapId",
        mapper = { it.parseAsJson<MapFullDataResponse>(typeOf<MapFullDataResponse>()).toMapMetadata() },
    )

    private companion object {
        const val TAG = "MapRest"
    }
}
