/*
 * Bundles a route's path points, transitions and integer waypoint ordering.
 */
package me.lanleza.navigation.common.models

internal data class RouteCore(
    val path: List<CoordinateInFloorCore>,
    val transitions: List<TransitionCore>,
    val waypointsOrder: List<Int>
)
