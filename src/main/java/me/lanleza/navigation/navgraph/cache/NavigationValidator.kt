/*
 * Declares the checks used around navigation. Waypoints are checked against a floor and a
 * building, each result reported as an Outcome that carries a NavigationError on failure. A route
 * is given a yes-or-no check against the waypoints, the config and the current position. Only the
 * contract is declared here.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.services.dataModel.navigation.NavigationConfig
import me.lanleza.navigation.common.models.NavigationBuilding
import me.lanleza.navigation.common.models.NavigationPosition
import me.lanleza.navigation.common.models.NavigationWaypoint
import me.lanleza.navigation.common.models.Route
import me.lanleza.navigation.common.util.NavigationError

internal interface NavigationValidator: DiProvidable {
    fun validateWaypoints(
        waypoints: List<NavigationWaypoint>,
        floorId: String,
        building: NavigationBuilding,
    ): Outcome<List<NavigationWaypoint>, NavigationError>

    fun validateWaypoint(
        waypoint: NavigationWaypoint,
        floorId: String,
        building: NavigationBuilding,
    ): Outcome<Unit, NavigationError>

    fun isRouteValid(
        waypoints: List<NavigationWaypoint>,
        config: NavigationConfig,
        route: Route,
        currentPosition: NavigationPosition
    ): Boolean
}
