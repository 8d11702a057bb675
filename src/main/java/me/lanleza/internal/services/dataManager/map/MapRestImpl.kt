/*
 * Fetches one map's metadata over REST by building the v2 maps URL from the configured API base
 * and the map id, then turning the returned string into MapMetadata.
 */
package me.lanleza.internal.services.dataManager.map

import kotlin.reflect.typeOf
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.rest.BaseRest

internal class MapRestImpl : BaseRest(TAG), MapRest {
    override suspend fun fetchMap(mapId: String): Outcome<MapMetadata, LanlezaError> {
        return getStringData("${lanlezaApiProvider.lanlezaApi.apiUrl}/v2/maps/$mapId") {
            // Parses the body as MapFullDataResponse JSON, then converts it to MapMetadata.
            parseAsJson<MapFullDataResponse>(it, typeOf<MapFullDataResponse>()).toMapMetadata()
        }
    }

    private companion object {
        private const val TAG = "MapRest"
    }
}
