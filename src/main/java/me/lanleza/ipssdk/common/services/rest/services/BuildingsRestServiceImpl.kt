/*
 * Fetches buildings from a REST API with HTTP GET and turns the JSON bodies into building models.
 * A single-building request goes from getBuilding to a coroutine on the IO dispatcher, then to
 * getBuildingSuspend and getBuildingSync. The building is checked for floors, and any error
 * becomes a failed Result. A name search goes from searchBuildingByNameJava to
 * getAllBuildingsSync, converts each response and reports through a listener. The logger, REST
 * client and API provider are injected lazily and read through value on each use. Each background
 * call returns a RestRequest wrapping the launched Job.
 */
package me.lanleza.ipssdk.common.services.rest.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.net.URLEncoder
import me.lanleza.internal.infra.rest.HttpCancelledResponse
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.rest.RestCanceledException
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.services.rest.RestRequest
import me.lanleza.ipssdk.common.services.rest.parseRestErrorMessage
import me.lanleza.ipssdk.common.services.rest.responses.BuildingsResponse
import me.lanleza.ipssdk.common.utils.IBuildingsSearchListener
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId

internal class BuildingsRestServiceImpl : BuildingsRestService {

    /**
     * Read through the logger getter below, so the injected instance is resolved on first log
     * call.
     */
    private val loggerLazy = di.inject<Logger>()

    private val restService = di.inject<RestService>()

    private val apiProvider = di.inject<LanlezaApiProvider>()

    private val logger get() = loggerLazy.value

    private suspend fun getAllBuildingsSync(
        user: User,
        userSessionId: UserSessionId,
        filter: String?
    ): List<BuildingsResponse> {
        // The filter is form-encoded, then pluses become %20. For example, "a b" encodes to "a+b"
        // and then to "a%20b". A literal plus was already encoded as %2B, so it is untouched. A
        // null filter adds no filter parameter.
        val fullUrl = apiProvider.value.lanlezaApi.apiUrl +
                "/v5/space/" + user.space.id + "/buildings?userSessionId=" + userSessionId +
                (filter?.let { "&filter=" + URLEncoder.encode(it, "UTF-8").replace("+", "%20") } ?: "")

        val responseResult = restService.value.get { url(fullUrl) }

        logger.d("BuildingsRestService", "getAllBuildingsSync: response: $responseResult")
        // A cancelled response throws RestCanceledException, which is kept apart from other
        // failures that carry a parsed error message.
        if (!responseResult.isSuccess) {
            if (responseResult is HttpCancelledResponse) {
                throw RestCanceledException()
            } else {
                throw RestException(parseRestErrorMessage(responseResult))
            }
        }

        // A missing body, or a parse that yields null, throws RestException instead of returning
        // null.
        return responseResult.bodyAsString()?.parseAsJson()
            ?: throw RestException("Empty body")
    }

    override fun getBuilding(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId,
        listener: (Result<Building>) -> Unit
    ): RestRequest {
        // The coroutine runs in GlobalScope on the IO dispatcher, so the listener is invoked on a
        // background thread, not the caller's.
        val job = GlobalScope.launch(Dispatchers.IO) {
            val result = getBuildingSuspend(user, userSessionId, buildingId)
            listener(result)
        }

        return RestRequest(job)
    }

    override suspend fun getBuildingSuspend(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId
    ): Result<Building> {
        logger.d("BuildingsRestService", "getBuilding() called with: user = [$user], buildingId = [$buildingId]")
        // Every throwable, including the floor checks below and a cancellation reported by
        // getBuildingSync, is caught. Each one is returned as a failed Result holding a
        // RestException with the original message appended.
        return try {
            val buildingResponse = getBuildingSync(user, userSessionId, buildingId)
            val building = buildingResponse.toBuildingV4(user.space.id)

            // A building is accepted only with at least one floor, and with a floor whose id
            // equals primaryFloorId.
            if (building.buildingFloors.isNullOrEmpty()) {
                throw IllegalStateException("building ${building.name} has no floors")
            }

            if (building.buildingFloors.none { it.id == building.primaryFloorId }) {
                throw IllegalStateException("building ${building.name} has no primary floor")
            }

            Result.success(building)
        } catch (throwable: Throwable) {
            logger.e("BuildingsRestService", "getBuilding: ${throwable.message}")
            Result.failure(RestException("failed to get a building: ${throwable.message}"))
        }
    }

    override fun searchBuildingByNameJava(
        user: User,
        userSessionId: String,
        name: String,
        listener: IBuildingsSearchListener
    ): RestRequest {
        logger.d("BuildingsRestService", "searchBuildingByNameJava() called with: user = [$user], name = [$name], listener = [$listener]")

        val job = GlobalScope.launch(Dispatchers.IO) {
            try {
                val allBuildingsResponses = getAllBuildingsSync(user, UserSessionId(userSessionId), name)

                val buildingSearchResults = arrayListOf<BuildingsSearchResultV4>()
                if (allBuildingsResponses.isNotEmpty()) {
                    allBuildingsResponses.forEach {
                        // Each item is converted in its own try, so one malformed entry is logged
                        // and dropped without failing the whole search.
                        try {
                            val buildingSearchResultV4 = it.toBuildingSearchResultV4()
                            buildingSearchResults.add(buildingSearchResultV4)
                        } catch (throwable: Throwable) {
                            logger.e("BuildingsRestService", "searchBuildingByNameJava: failed to parse BuildingsSearchResultV4: ${throwable.message}")
                        }
                    }
                }

                // Receives an empty list when the request succeeds but nothing matches or every
                // item failed to convert.
                listener.onBuildingsSearchReceived(buildingSearchResults)
            } catch (throwable: Throwable) {
                logger.e("BuildingsRestService", "searchBuildingByName: ${throwable.message}")
                // Request, parsing and listener-success failures all arrive here as a single
                // Error.
                listener.onError(
                    Error("failed to get searchBuildingByName: ${throwable.message}", 0, 1)
                )
            }
        }

        return RestRequest(job)

    }

    private suspend fun getBuildingSync(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId
    ): BuildingsResponse {
        // Entrances and external regions are always requested. Path and query values are
        // interpolated without URL encoding.
        val responseResult = restService.value.get {
            url("${apiProvider.value.lanlezaApi.apiUrl}/v5/buildings/${buildingId.value}?spaceId=${user.space.id}&includeEntrances=true&includeExternalRegions=true&userSessionId=$userSessionId")
        }

        logger.d("BuildingsRestService", "getBuildingSync: response: $responseResult")
        // Unlike getAllBuildingsSync, a cancelled response is not singled out and throws a plain
        // RestException.
        if (!responseResult.isSuccess) {
            throw RestException(parseRestErrorMessage(responseResult))
        }

        return responseResult.bodyAsString()?.parseAsJson()
            ?: throw RestException("Empty body")
    }
}
