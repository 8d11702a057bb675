/*
 * Fetches every map entity of one map on a floor over REST and passes the parsed response to a
 * callback as a Result. getAllMapEntities launches the suspend fetch on GlobalScope with
 * Dispatchers.IO, so the listener is called from that coroutine, and returns the job wrapped in a
 * RestRequest. The fetch builds its URL through AllMapEntitiesUrlBuilder and turns unsuccessful,
 * cancelled and bodiless responses into exceptions. Any throwable that is not already a
 * RestException is wrapped in one before it becomes a failure.
 */
package me.lanleza.ipssdk.realtime.services.rest

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.rest.HttpCancelledResponse
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RequestBuilder
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.rest.RestCanceledException
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.services.rest.RestRequest
import me.lanleza.ipssdk.common.services.rest.parseRestErrorMessage
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import me.lanleza.ipssdk.realtime.services.rest.responses.MapEntitiesResponse

/**
 * Implements MapsRestService; each public call runs on Dispatchers.IO and returns a RestRequest
 * wrapping its job.
 */
internal class MapsRestServiceImpl : MapsRestService {

    /**
     * These are injected lazily, and the get() accessors below read their values on each use.
     */
    private val loggerLazy = di.inject<Logger>()

    private val restService = di.inject<RestService>()

    private val apiProvider = di.inject<LanlezaApiProvider>()

    private val logger get() = loggerLazy.value

    private val lanlezaApiProvider get() = apiProvider.value

    override fun getAllMapEntities(
        user: User,
        userSessionId: UserSessionId,
        buildingId: String,
        floorId: String,
        mapId: String,
        listener: (Result<MapEntitiesResponse>) -> Unit
    ): RestRequest {
        // The listener is called inside the job, with either outcome, after the fetch returns.
        val job = GlobalScope.launch(Dispatchers.IO) {
            listener(getAllMapEntitiesSuspend(user, userSessionId, buildingId, floorId, mapId))
        }
        return RestRequest(job)
    }

    private suspend fun getAllMapEntitiesSuspend(
        user: User,
        userSessionId: UserSessionId,
        buildingId: String,
        floorId: String,
        mapId: String
    ): Result<MapEntitiesResponse> {
        logger.d("MapsRestService", "getAllMapEntities() called with: buildingId = [$buildingId], floorId = [$floorId], mapId = [$mapId]")
        return try {
            val response = restService.value.get(
                AllMapEntitiesUrlBuilder(this, buildingId, floorId, mapId, user, userSessionId.value)
            )
            // A cancelled HTTP response becomes RestCanceledException. Any other unsuccessful
            // response throws a RestException carrying the message that parseRestErrorMessage
            // reads from it.
            if (!response.isSuccess) {
                if (response is HttpCancelledResponse) {
                    throw RestCanceledException()
                } else {
                    throw RestException(parseRestErrorMessage(response))
                }
            }
            // A missing body fails as "Empty body".
            Result.success(
                response.bodyAsString()?.parseAsJson<MapEntitiesResponse>()
                    ?: throw RestException("Empty body")
            )
        } catch (throwable: Throwable) {
            logger.e("MapsRestService", "getAllMapEntities: ${throwable.message}")
            // A RestException is passed on unchanged. Any other throwable is wrapped, and its
            // message is kept in the new text.
            Result.failure(throwable as? RestException ?: RestException("failed to get map entities: ${throwable.message}"))
        }
    }

    /**
     * A Function1 over RequestBuilder that only sets the URL. It reads the API base URL from the
     * service when invoked, not when it is built.
     */
    internal class AllMapEntitiesUrlBuilder(
        private val service: MapsRestServiceImpl,
        private val buildingId: String,
        private val floorId: String,
        private val mapId: String,
        private val user: User,
        private val userSessionId: String,
    ) : Lambda<Unit>(1), Function1<RequestBuilder, Unit> {
        override fun invoke(builder: RequestBuilder) {
            // Example: building b1, floor f1 and map m1 give
            // apiUrl/v4/buildings/b1/floors/f1/maps/m1/all-map-entities. The user's space id and
            // the session id go in as query parameters, and regionUseTriggers is always true.
            builder.url(
                "${service.lanlezaApiProvider.lanlezaApi.apiUrl}/v4/buildings/$buildingId/floors/$floorId/maps/$mapId/all-map-entities?spaceId=${user.space.id}&userSessionId=$userSessionId&regionUseTriggers=true"
            )
        }
    }
}
