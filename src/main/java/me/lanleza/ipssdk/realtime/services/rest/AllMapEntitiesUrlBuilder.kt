package me.lanleza.ipssdk.realtime.services.rest

import kotlin.jvm.internal.Lambda
import me.lanleza.internal.infra.rest.RequestBuilder
import me.lanleza.ipssdk.base.auth.User

internal class AllMapEntitiesUrlBuilder(
    private val service: MapsRestServiceImpl,
    private val buildingId: String,
    private val floorId: String,
    private val mapId: String,
    private val user: User,
    private val userSessionId: String,
) : Lambda<Unit>(1), Function1<RequestBuilder, Unit> {
    /**
     * apiUrl is read on each invocation, not captured at construction.
     */
    override fun invoke(builder: RequestBuilder) {
        // For building b, floor f, map m: apiUrl/v4/buildings/b/floors/f/maps/m/all-map-entities
        // plus query parameters.
        builder.url(
            "${MapsRestServiceImpl.`_access$getLanlezaApiProvider`(service).lanlezaApi.apiUrl}/v4/buildings/$buildingId/floors/$floorId/maps/$mapId/all-map-entities?spaceId=${user.space.id}&userSessionId=$userSessionId&regionUseTriggers=true"
        )
    }
}
