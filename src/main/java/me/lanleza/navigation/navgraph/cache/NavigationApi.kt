/*
 * Declares the suspending calls of the navigation core. Route finding and preloading report
 * failure as a NavigationError inside an Outcome, while prepareForNavigation and deInit return no
 * result.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.models.NavigationWaypoint
import me.lanleza.navigation.common.models.RouteCore
import me.lanleza.navigation.common.util.NavigationError

/**
 * Route finding inside a building. A final waypoint, when given, is always visited last.
 */
internal interface NavigationApi : DiProvidable {
    suspend fun findRouteInBuilding(
        buildingId: String,
        waypoints: List<NavigationWaypoint>,
        finalWaypoint: NavigationWaypoint?,
    ): Outcome<RouteCore, NavigationError>

    /**
     * NavGraphPreloader calls this with the building id taken from a floor preload.
     */
    suspend fun preloadNavigationData(buildingId: String): Outcome<Unit, NavigationError>

    suspend fun prepareForNavigation(buildingId: String)

    suspend fun deInit()
}
