package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.navigation.common.models.NavigationPosition
import me.lanleza.navigation.common.models.Route
import me.lanleza.navigation.common.models.Turn

internal interface TurnCalculator : DiProvidable {
    /**
     * The turns between the user and the route's first waypoint, in walking order.
     */
    fun calculateTurns(userPosition: NavigationPosition, route: Route): List<Turn>
}
