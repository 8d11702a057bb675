/*
 * Implements BuildingApi over HTTP. Each method builds a URL under the realtime base URL and hands
 * it to the inherited getBinary together with a parser lambda that turns the response bytes into
 * domain types. Both search calls share parseSearchResults, and both single-building fetches
 * convert through toBuilding with the caller's space id. Paged search sends no request and always
 * answers with a failure.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.dataManager.building.BuildingClientId
import me.lanleza.internal.services.dataManager.building.BuildingClientIdResponse
import me.lanleza.internal.services.dataManager.building.BuildingId
import me.lanleza.internal.services.dataManager.building.BuildingResponse
import me.lanleza.internal.services.dataManager.building.BuildingSearchPage
import me.lanleza.internal.services.dataManager.building.BuildingSearchResponse
import me.lanleza.internal.services.dataManager.building.BuildingSearchResult
import me.lanleza.internal.services.dataManager.building.BuildingsSearchResult
import me.lanleza.internal.services.dataManager.common.WorldCoordinate
import java.net.URLEncoder

internal class BuildingRestApi : BaseRestRepository("BuildingRest"), BuildingApi {
    /**
     * Decodes a JSON array of search responses and converts each to a BuildingSearchResult, so an
     * empty array gives an empty list.
     */
    private inline fun parseSearchResults(json: ByteArray): List<BuildingSearchResult> {
        return json.parseAsJson<List<BuildingSearchResponse>>()
            .map { it.toBuildingSearchResult() }
    }

    override suspend fun getClientBuildingId(id: BuildingId): Outcome<String, LanlezaError> {
        val url = "${apiProvider.lanlezaApi.realtimeUrl}/v1/buildings/${id.value}/client"
        // Only the clientBuildingId field of the decoded response is returned.
        val response = getBinary(url) { it.parseAsJson<BuildingClientIdResponse>().clientBuildingId }
        return response
    }

    override suspend fun fetchBuildingSearchResults(page: BuildingSearchPage): Outcome<BuildingsSearchResult, LanlezaError> {
        // No network call is made here; callers always get Failure carrying ServerError with code
        // 404.
        return Outcome.Failure(ServerError(404, "API not supported"))
    }

    override suspend fun searchBuildingsInSpace(filter: String?, spaceId: String?): Outcome<List<BuildingSearchResult>, LanlezaError> {
        // URLEncoder turns spaces into '+', so they are rewritten as %20. For example, "north
        // wing" becomes "?filter=north%20wing". A literal '+' is encoded as %2B first, so the
        // replace does not touch it. A null filter adds no query string at all.
        val filterSegment = if (filter == null) "" else "?filter=${URLEncoder.encode(filter, "UTF-8").replace("+", "%20")}"
        val url = "${apiProvider.lanlezaApi.realtimeUrl}/v5/space/$spaceId/buildings$filterSegment"
        val response = getBinary(url) { parseSearchResults(it) }
        return response
    }

    override suspend fun searchBuildingsNearby(
        spaceId: String?,
        coordinate: WorldCoordinate,
        radius: Float
    ): Outcome<List<BuildingSearchResult>, LanlezaError> {
        // Latitude, longitude and radius are written with Kotlin's default number formatting, so a
        // radius of 5f appears as within=5.0.
        val url =
            "${apiProvider.lanlezaApi.realtimeUrl}/v5/space/$spaceId/buildings?lat=${coordinate.latitude}&lng=${coordinate.longitude}&within=$radius"
        val response = getBinary(url) { parseSearchResults(it) }
        return response
    }

    override suspend fun getBuilding(id: BuildingId, spaceId: String?): Outcome<Building, LanlezaError> {
        // Asks the v7 endpoint to include entrances and external regions in the building response.
        val url =
            "${apiProvider.lanlezaApi.realtimeUrl}/v7/buildings/${id.value}?includeEntrances=true&includeExternalRegions=true"
        // toBuilding takes a non-null space id, so a null spaceId is passed as an empty string.
        val response = getBinary(url) { it.parseAsJson<BuildingResponse>().toBuilding(spaceId.orEmpty()) }
        return response
    }

    override suspend fun getBuildingByClientId(clientId: BuildingClientId, spaceId: String?): Outcome<Building, LanlezaError> {
        // Uses the same v7 path as getBuilding, but with the client id value in it;
        // isClientBuilding=true makes the server treat that value as a client id.
        val url =
            "${apiProvider.lanlezaApi.realtimeUrl}/v7/buildings/${clientId.value}?includeEntrances=true&includeExternalRegions=true&isClientBuilding=true"
        val response = getBinary(url) { it.parseAsJson<BuildingResponse>().toBuilding(spaceId.orEmpty()) }
        return response
    }

}
