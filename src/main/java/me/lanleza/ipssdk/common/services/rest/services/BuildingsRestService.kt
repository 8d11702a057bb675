/*
 * Declares the building REST operations as a DiProvidable interface: fetching one building by id,
 * either with a callback or by suspending, and searching buildings by name with results sent to a
 * listener.
 */
package me.lanleza.ipssdk.common.services.rest.services

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.common.services.rest.RestRequest
import me.lanleza.ipssdk.common.utils.IBuildingsSearchListener
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId

internal interface BuildingsRestService : DiProvidable {
    fun getBuilding(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId,
        listener: (Result<Building>) -> Unit
    ): RestRequest
    /**
     * Suspending counterpart of getBuilding that returns the Result directly instead of passing it
     * to a listener.
     */
    suspend fun getBuildingSuspend(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId
    ): Result<Building>

    /**
     * Unlike the other methods, takes the session id as a plain String.
     */
    fun searchBuildingByNameJava(
        user: User,
        userSessionId: String,
        name: String,
        listener: IBuildingsSearchListener
    ): RestRequest
}
