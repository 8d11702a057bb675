package me.lanleza.navigation.ondevice

import me.lanleza.navigation.common.models.CoordinateInFloorCore
import me.lanleza.navigation.common.models.RouteCore
import me.lanleza.navigation.common.models.TransitionCore

/**
 * The engine's answer to one route request: the path, its floor changes, the order in which the
 * waypoints are visited (indices into the request's waypoints) and each visited waypoint's index on
 * the path.
 */
internal data class NavigationOutput(
    val path: List<CoordinateInFloorCore>,
    val transitions: List<TransitionCore>,
    val waypointsOrder: List<Int>,
    val waypointPathIndices: List<Int>,
    val lengthMeters: Double,
) {
    fun toRouteCore(): RouteCore = RouteCore(path = path, transitions = transitions, waypointsOrder = waypointsOrder)
}
