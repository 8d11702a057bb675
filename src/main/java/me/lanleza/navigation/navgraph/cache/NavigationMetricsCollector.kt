/*
 * Contract for collecting navigation metrics: reset sets the starting waypoint count, and the
 * record calls count waypoint updates and route calculation times.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.services.dataModel.navigation.NavigationMetrics

interface NavigationMetricsCollector : DiProvidable {
    fun getMetrics(): NavigationMetrics
    fun reset(numWaypoints: Int)
    fun recordWaypointUpdate(numWaypoints: Int)
    fun recordRouteCalculation(duration: Long)
}
