/*
 * Fetches a building's regions from the REST API, parses the JSON body as a list of region
 * responses and turns each into a BuildingRegion for that building, dropping any whose conversion
 * returns null.
 */
package me.lanleza.internal.services.dataManager.region

import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.rest.BaseRest

internal class RegionRestImpl : BaseRest("RegionRest"), RegionRest {
    /**
     * The request URL joins the configured API base URL, the v4 buildings path and the raw
     * building id value, and the parsing lambda receives the response body as a string.
     */
    override suspend fun fetchRegions(buildingId: BuildingId): Outcome<List<BuildingRegion>, LanlezaError> =
        getStringData("${lanlezaApiProvider.lanlezaApi.apiUrl}/v4/buildings/${buildingId.value}/regions") {
            // Regions that cannot be mapped for this building are skipped
            it.parseAsJson<List<RegionResponse>>().mapNotNull { response ->
                response.toRegion(buildingId)
            }
        }

    private companion object {
        private const val TAG = "RegionRest"
    }
}
