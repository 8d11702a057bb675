/*
 * Splits an SDK route at the current position into a travelled part and an upcoming part, each
 * with its own coordinates and floor transitions. The distance from the start is converted from
 * metres to whole feet.
 */
package com.dornerel.ui.map.abwayfinder.models

import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSRoute
import me.lanleza.ipssdk.api.models.IPSRouteFloorTransition
import kotlin.math.roundToInt

fun IPSRoute.toAppRoute(): AppRoute {
    // The first waypoint's route index is taken as the current position. If that index is 0 and a
    // second waypoint exists, the second waypoint's index is used instead.
    val currentIndex = getIndexOnRoute(waypoints[0])
    val currentWaypointIndex = if (currentIndex == 0 && waypoints.size > 1) getIndexOnRoute(waypoints[1]) else currentIndex

    val pastFloorTransitions = mutableListOf<AppFloorTransition>()
    val upcomingFloorTransitions = mutableListOf<AppFloorTransition>()
    floorTransitions.forEach {
        // A transition at exactly the current index counts as upcoming.
        if (it.indexOnRoute < currentWaypointIndex) {
            pastFloorTransitions.add(it.toAppFloorTransition())
        } else {
            upcomingFloorTransitions.add(it.toAppFloorTransition())
        }
    }

    // Both lists include the current index, so the joining point appears in each: with index 3,
    // the past list covers 0..3 and the upcoming list starts at 3.
    val pastCoordinates = routeCoordinates.subList(0, currentWaypointIndex + 1).map { it.toAppCoordinateInBuilding() }
    val upcomingCoordinates = routeCoordinates.subList(currentWaypointIndex, routeCoordinates.size).map { it.toAppCoordinateInBuilding() }
    val distanceFromStart = convertMetresToFt(getDistanceFromStart(waypoints[0]))

    return AppRoute(
        pastCoordinates = pastCoordinates,
        floorTransitions = pastFloorTransitions,
        routeCoordinates = upcomingCoordinates,
        routeFloorTransitions = upcomingFloorTransitions,
        distanceFromStart = distanceFromStart,
        buildingChanged = false
    )
}

const val METRE_TO_FEET = 3.28084

/**
 * Rounds to the nearest foot: 10 m gives 32.8084, which becomes 33.
 */
fun convertMetresToFt(metres: Double): Int = (metres * METRE_TO_FEET).roundToInt()

fun IPSRouteFloorTransition.toAppFloorTransition() = AppFloorTransition(
    id = id,
    coordinate = (this as IPSCoordinate).toAppCoordinate(),
    type = AppFloorTransition.Type.from(type),
    currentFloorOrder = floorOrder,
    nextFloorOrder = destinationFloorOrder
)
