package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord

/**
 * The navigation graphs kept on the device, by space, building, floor and map. getNavGraph
 * answers null when none is stored.
 */
internal interface NavGraphStorage : DiProvidable {
    suspend fun saveNavGraph(record: NavGraphRecord)

    suspend fun deleteAllNavGraphs()

    suspend fun deleteBuildingNavGraphs(buildingId: String)

    suspend fun deleteNavGraph(spaceId: String, buildingId: String, floorId: String, mapId: String)

    /**
     * Age limit is in milliseconds, given as a Double.
     */
    suspend fun deleteExpiredNavGraphs(olderThan: Double)

    suspend fun getNavGraph(
        spaceId: String,
        buildingId: String,
        floorId: String,
        mapId: String,
    ): Outcome<NavGraphRecord?, NavigationError>
}
