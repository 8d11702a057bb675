package me.lanleza.internal.services.dataModel.navigation

/**
 * Counters of a navigation period: route calculations and their times, and waypoint updates.
 */
interface NavigationMetrics {
    val routeRecalculationCount: Int
    val maxRouteCalcTimeMillis: Long
    val avgRouteCalcTimeMillis: Long
    val routeMaxNumWaypoints: Int
    val routeWaypointUpdateCount: Int
}
