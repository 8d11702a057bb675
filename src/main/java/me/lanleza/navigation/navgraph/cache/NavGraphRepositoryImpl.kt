/*
 * Serves nav-graph lookups from a data repository keyed by NavGraphId and hands every cache
 * operation to the nav-graph cache unchanged. Fetching builds the id from the three strings and
 * accepts outdated data.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataManager.DataRepository
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord

internal class NavGraphRepositoryImpl(
    private val navGraphDataRepository: DataRepository<NavGraphRecord, NavGraphId, NavigationError>,
    private val navGraphCache: NavGraphCache,
) : NavGraphRepository {
    companion object {}

    override suspend fun trimCache(maxAgeMillis: Double) {
        navGraphCache.trimCache(maxAgeMillis)
    }

    override suspend fun evictGraph(buildingId: String) {
        navGraphCache.evictGraph(buildingId)
    }

    override suspend fun fetchNavGraph(buildingId: String, floorId: String, mapId: String): Outcome<NavGraphRecord, NavigationError> {
        val id = NavGraphId(buildingId, floorId, mapId)
        // allowOutdated = true lets the data repository return a record it holds even when that
        // record counts as outdated.
        return navGraphDataRepository.getData(id, allowOutdated = true)
    }

    override suspend fun cleanCache() {
        navGraphCache.clean()
    }
}
