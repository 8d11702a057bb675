package me.lanleza.ipssdk.realtime.services.rest

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.common.services.rest.RestRequest
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import me.lanleza.ipssdk.realtime.services.rest.responses.MapEntitiesResponse

internal interface MapsRestService : DiProvidable {
    /**
     * The regions and triggers of one map of a floor; the outcome reaches listener as a Result.
     */
    fun getAllMapEntities(
        user: User,
        userSessionId: UserSessionId,
        buildingId: String,
        floorId: String,
        mapId: String,
        listener: (Result<MapEntitiesResponse>) -> Unit
    ): RestRequest
}
