package com.dornerel.ui.map.abwayfinder.models

import me.lanleza.ipssdk.api.utils.IPSFloorTransitionTypes

/**
 * A route split at its first waypoint: the coordinates and floor transitions up to it, those from
 * it on, and the walking distance to it in feet. A stale route is drawn in the lock-lost colors.
 */
data class AppRoute(
    val pastCoordinates: List<AppCoordinateInBuilding>,
    val floorTransitions: List<AppFloorTransition>,
    val routeCoordinates: List<AppCoordinateInBuilding>,
    val routeFloorTransitions: List<AppFloorTransition>,
    val distanceFromStart: Int,
    val buildingChanged: Boolean,
    val isRouteStale: Boolean = false
) {
    val coordinatesToFirstWaypoint: List<AppCoordinateInBuilding> get() = pastCoordinates
    val floorTransitionsToFirstWaypoint: List<AppFloorTransition> get() = floorTransitions
    val coordinatesFromFirstWaypoint: List<AppCoordinateInBuilding> get() = routeCoordinates
    val floorTransitionsFromFirstWaypoint: List<AppFloorTransition> get() = routeFloorTransitions
    val distanceToDestinationInFt: Int get() = distanceFromStart
}

/**
 * A change of floor on the route, from the floor it starts on to the next one.
 */
data class AppFloorTransition(
    val id: String,
    val coordinate: AppCoordinate,
    val type: Type,
    val currentFloorOrder: Int,
    val nextFloorOrder: Int
) {
    val floorOrder: Int get() = currentFloorOrder
    val destinationFloorOrder: Int get() = nextFloorOrder

    enum class Type {
        STAIRS, ELEVATOR, ESCALATOR, RAMP;

        companion object {
            /** Unknown codes are drawn as stairs. */
            fun from(@IPSFloorTransitionTypes type: Int): Type = when (type) {
                IPSFloorTransitionTypes.ELEVATOR -> ELEVATOR
                IPSFloorTransitionTypes.ESCALATOR -> ESCALATOR
                IPSFloorTransitionTypes.RAMP -> RAMP
                else -> STAIRS
            }
        }
    }
}
