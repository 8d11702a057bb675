/*
 * Implements the building lookups as GET requests against the realtime URL of the current Lanleza
 * API, passing each request a parser that turns the JSON body into domain objects. getStringData
 * from BaseRest runs the request and returns its Outcome. Both searches share
 * parseSearchBuildingsResponse, and both fetches build the Building from the same response type
 * with the caller's spaceId.
 */
package me.lanleza.internal.services.dataManager.building

import java.net.URLEncoder
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.internal.services.dataManager.common.WorldCoordinate
import me.lanleza.internal.services.dataManager.rest.BaseRest

internal class BuildingRestImpl : BaseRest(TAG), BuildingRest {

    private companion object {
        @Deprecated("")
        private const val TAG = "BuildingRest"
    }

    override suspend fun searchBuilding(
        filter: String?,
        spaceId: String
    ): Outcome<List<BuildingSearchResult>, LanlezaError> {
        // URLEncoder encodes spaces as "+", so they are rewritten to "%20"; "Main Hall" becomes
        // "?filter=Main%20Hall". A literal "+" in the filter is already encoded as "%2B" and is
        // left alone. A null filter adds no query string.
        val searchFilter = filter?.let { "?filter=" + URLEncoder.encode(it, "UTF-8").replace("+", "%20") } ?: ""
        return getStringData(
            lanlezaApiProvider.lanlezaApi.realtimeUrl +
                    "/v5/space/$spaceId/buildings$searchFilter"
        ) {
            parseSearchBuildingsResponse(it)
        }
    }

    override suspend fun searchBuildingByLocation(
        spaceId: String,
        location: WorldCoordinate,
        fetchRadiusMeters: Float
    ): Outcome<List<BuildingSearchResult>, LanlezaError> {
        // The radius is sent as the within parameter using the Float's string form, so 150f is
        // sent as "within=150.0".
        return getStringData(
            lanlezaApiProvider.lanlezaApi.realtimeUrl +
                    "/v5/space/$spaceId/buildings" +
                    "?lat=${location.latitude}&lng=${location.longitude}&within=$fetchRadiusMeters"
        ) {
            parseSearchBuildingsResponse(it)
        }
    }

    private fun parseSearchBuildingsResponse(rawJson: String): List<BuildingSearchResult> {
        val response = rawJson.parseAsJson<List<BuildingSearchResponse>>()

        return response.map { responseItem -> responseItem.toBuildingSearchResult() }
    }

    /**
     * Only the building id goes into the request; spaceId is never sent and is only attached to
     * the mapped Building.
     */
    override suspend fun fetchBuilding(buildingId: BuildingId, spaceId: String): Outcome<Building, LanlezaError> {
        return getStringData(
            lanlezaApiProvider.lanlezaApi.realtimeUrl +
                    "/v5/buildings/${buildingId.value}" +
                    "?includeEntrances=true&includeExternalRegions=true"
        ) {
            val response = it.parseAsJson<BuildingResponse>()
            response.toBuilding(spaceId)
        }
    }

    /**
     * Looks up by client id on the v7 path and sets isClientBuilding=true, while asking for the
     * same entrance and external-region data as the v5 fetch.
     */
    override suspend fun fetchBuilding(
        buildingClientId: BuildingClientId,
        spaceId: String
    ): Outcome<Building, LanlezaError> {
        return getStringData(
            lanlezaApiProvider.lanlezaApi.realtimeUrl +
                    "/v7/buildings/${buildingClientId.value}" +
                    "?includeEntrances=true&includeExternalRegions=true&isClientBuilding=true"
        ) {
            val response = it.parseAsJson<BuildingResponse>()
            response.toBuilding(spaceId)
        }
    }

    override suspend fun fetchBuildingSearchResults(page: BuildingSearchPage): Outcome<BuildingsSearchResult, LanlezaError> {
        return Outcome.Failure(ServerError(statusCode = 404, message = "API not supported"))
    }

    /**
     * Maps a server building id to its client id, returning only the clientBuildingId field of the
     * response.
     */
    override suspend fun fetchClientBuildingId(buildingId: BuildingId): Outcome<String, LanlezaError> {
        return getStringData(
            lanlezaApiProvider.lanlezaApi.realtimeUrl +
                    "/v1/buildings/${buildingId.value}/client"
        ) {
            val response = it.parseAsJson<BuildingClientIdResponse>()
            response.clientBuildingId
        }
    }
}
