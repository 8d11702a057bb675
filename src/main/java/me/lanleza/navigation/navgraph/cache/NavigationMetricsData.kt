/*
 * Holds route-calculation counters and timings as mutable fields, all starting at zero, so they
 * can be updated in place.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.services.dataModel.navigation.NavigationMetrics

/**
 * The mutable metrics NavigationMetricsImpl keeps; it hands out copies.
 */
internal data class NavigationMetricsData(
    override var routeRecalculationCount: Int = 0,
    override var maxRouteCalcTimeMillis: Long = 0L,
    override var avgRouteCalcTimeMillis: Long = 0L,
    override var routeMaxNumWaypoints: Int = 0,
    override var routeWaypointUpdateCount: Int = 0,
) : NavigationMetrics {
    /**
     * Returns every field to its constructor default, so a reset instance equals
     * NavigationMetricsData().
     */
    fun reset() {
        routeRecalculationCount = 0
        maxRouteCalcTimeMillis = 0L
        avgRouteCalcTimeMillis = 0L
        routeMaxNumWaypoints = 0
        routeWaypointUpdateCount = 0
    }
}
