/*
 * Keeps running navigation metrics in one mutable object and hands callers the result of its
 * copy(). A separate running total lets the average route calculation time be recomputed after
 * each calculation.
 */
package me.lanleza.navigation.navgraph.cache

import kotlin.math.max

import me.lanleza.internal.services.dataModel.navigation.NavigationMetrics

internal class NavigationMetricsImpl : NavigationMetricsCollector {
    private val metrics = NavigationMetricsData()
    private var totalRouteCalcMillis = 0L

    override fun recordRouteCalculation(duration: Long) {
        metrics.routeRecalculationCount++
        metrics.maxRouteCalcTimeMillis = max(metrics.maxRouteCalcTimeMillis, duration)
        totalRouteCalcMillis += duration
        // Example: durations of 10 and 15 give a total of 25 over a count of 2, which is 12.5 and
        // is truncated by toLong to 12.
        metrics.avgRouteCalcTimeMillis = (totalRouteCalcMillis / metrics.routeRecalculationCount.toDouble()).toLong()
    }

    override fun getMetrics(): NavigationMetrics {
        return metrics.copy()
    }

    override fun recordWaypointUpdate(numWaypoints: Int) {
        metrics.routeMaxNumWaypoints = max(numWaypoints, metrics.routeMaxNumWaypoints)
        metrics.routeWaypointUpdateCount++
    }

    override fun reset(numWaypoints: Int) {
        // The running total is kept outside metrics, so it has to be cleared here separately for
        // the average to start again.
        totalRouteCalcMillis = 0L
        metrics.reset()
        metrics.routeMaxNumWaypoints = numWaypoints
    }
}
