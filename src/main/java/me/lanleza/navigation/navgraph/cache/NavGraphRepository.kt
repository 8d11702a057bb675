/*
 * Declares the operations for getting nav-graph records by building, floor and map, and for
 * removing cached graphs.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord

internal interface NavGraphRepository : DiProvidable {
    suspend fun fetchNavGraph(buildingId: String, floorId: String, mapId: String): Outcome<NavGraphRecord, NavigationError>
    suspend fun cleanCache()
    suspend fun trimCache(maxAgeMillis: Double)
    suspend fun evictGraph(buildingId: String)
}
