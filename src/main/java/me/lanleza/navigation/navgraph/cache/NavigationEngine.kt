/*
 * Contract for the routing engine that NavigationCore drives: load navigation data, run route
 * queries against it, and release it.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.models.NavigationWaypoint
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.ondevice.NavigationData
import me.lanleza.navigation.ondevice.NavigationOutput

internal interface NavigationEngine : DiProvidable {
    fun loadNavigationData(navigationData: NavigationData): Outcome<Unit, NavigationError>
    fun release()
    /**
     * NavigationCore passes the building id as graphReferenceId, and finalIndex as an index into
     * waypoints, or -1 when there is no final waypoint.
     */
    fun findRoute(
        graphReferenceId: String,
        waypoints: List<NavigationWaypoint>,
        finalIndex: Int,
    ): Outcome<NavigationOutput, NavigationError>
}
