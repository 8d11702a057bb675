package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.services.dataManager.DataCache
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord

/**
 * The stored navigation graphs, by building, floor and map.
 */
internal interface NavGraphCache : DataCache<NavGraphRecord, NavGraphId, NavigationError> {
    /**
     * Drops the graphs not read for [maxAgeMillis] milliseconds.
     */
    suspend fun trimCache(maxAgeMillis: Double)

    suspend fun evictGraph(buildingId: String)
}
