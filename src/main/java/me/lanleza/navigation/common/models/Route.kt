package me.lanleza.navigation.common.models

/**
 * A route through a building: its coordinates in walking order, the waypoints in the order they
 * are reached and the floor changes on the way.
 */
internal data class Route(
    val buildingId: String,
    val routeCoordinates: List<NavigationCoordinateInBuilding>,
    val waypoints: List<NavigationWaypoint>,
    val floorTransitions: List<FloorTransition>,
) {
    /**
     * Index in routeCoordinates of each waypoint: the nearest route coordinate on the waypoint's
     * floor, searched forward from the previous waypoint's index so waypoints keep their order.
     */
    private val waypointIndices: Map<String, Int> by lazy {
        val indices = mutableMapOf<String, Int>()
        var from = 0
        waypoints.forEach { waypoint ->
            var best = -1
            var bestDistance = Double.MAX_VALUE
            for (i in from until routeCoordinates.size) {
                val routeCoordinate = routeCoordinates[i]
                if (routeCoordinate.floorOrder != waypoint.floorOrder) continue
                val distance = waypoint.plainDistance(routeCoordinate.coordinate)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = i
                }
            }
            if (best >= 0) {
                indices[waypoint.id] = best
                from = best
            }
        }
        indices
    }

    /** Null when the waypoint is not on this route. */
    fun getIndexOnRoute(waypointId: String): Int? = waypointIndices[waypointId]

    /**
     * Walking distance in meters from the start of the route to the waypoint; floor changes add
     * no distance. Null when the waypoint is not on this route.
     */
    fun getDistanceFromStart(waypointId: String): Double? =
        getIndexOnRoute(waypointId)?.let { distanceAlongRoute(0, it) }

    /** Walking distance in meters between two route indices, on x and y only. */
    fun distanceAlongRoute(fromIndex: Int, toIndex: Int): Double {
        var distance = 0.0
        for (i in fromIndex until toIndex) {
            val a = routeCoordinates[i]
            val b = routeCoordinates[i + 1]
            if (a.floorOrder == b.floorOrder) {
                distance += a.coordinate.plainDistanceTo(b.coordinate)
            }
        }
        return distance
    }

    internal companion object {
        /**
         * Builds the route of [buildingId] from the engine's result. [waypoints] are in the order
         * they were given to the engine; the engine's waypointsOrder tells the order it visits them.
         * A waypoint with NavigationWaypoint.USER_ID marks the user's position and is left out.
         */
        fun from(buildingId: String, waypoints: List<NavigationWaypoint>, core: RouteCore): Route {
            val coordinates = core.path.map {
                NavigationCoordinateInBuilding(buildingId, it.floorOrder, it.toIndoorCoordinate())
            }
            val transitions = core.transitions.map {
                FloorTransition(
                    id = it.id,
                    type = it.type,
                    buildingId = buildingId,
                    floorOrder = it.floorOrder,
                    indexOnRoute = it.indexOnPath,
                    destinationFloorOrder = it.destinationFloorOrder,
                    coordinate = me.lanleza.internal.services.dataManager.common.IndoorCoordinate(it.x, it.y)
                )
            }
            // The user's own position is where the route starts, not a waypoint to reach.
            val orderedWaypoints = core.waypointsOrder.mapNotNull { waypoints.getOrNull(it) }
                .filter { it.id != NavigationWaypoint.USER_ID }
            return Route(buildingId, coordinates, orderedWaypoints, transitions)
        }

        private fun CoordinateInFloorCore.toIndoorCoordinate() =
            me.lanleza.internal.services.dataManager.common.IndoorCoordinate(x, y, z)
    }
}
