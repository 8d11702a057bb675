package me.lanleza.ipssdk.api.models

/**
 * A route: its coordinates in walking order, its waypoints in the order they are reached, and its
 * floor changes. Distances are in meters.
 */
class IPSRoute(
    val routeCoordinates: List<IPSCoordinateInBuilding>,
    val waypoints: List<IPSWaypoint>,
    val floorTransitions: List<IPSRouteFloorTransition>,
    private val waypointIndices: Map<String, Int>,
) {
    /**
     * Index in routeCoordinates where the waypoint is reached, or -1 when it is not on this route.
     */
    fun getIndexOnRoute(waypoint: IPSWaypoint): Int = waypointIndices[waypoint.id] ?: -1

    /**
     * Walking distance from the start of the route to the waypoint; floor changes add nothing.
     * 0 when the waypoint is not on this route.
     */
    fun getDistanceFromStart(waypoint: IPSWaypoint): Double {
        val index = getIndexOnRoute(waypoint)
        var distance = 0.0
        for (i in 0 until index) {
            val a = routeCoordinates[i]
            val b = routeCoordinates[i + 1]
            if (a.floorOrder == b.floorOrder) {
                val dx = b.x - a.x
                val dy = b.y - a.y
                distance += Math.sqrt(dx * dx + dy * dy)
            }
        }
        return distance
    }

    override fun toString(): String =
        "IPSRoute(coordinates=${routeCoordinates.size}, waypoints=${waypoints.map { it.id }}, floorTransitions=${floorTransitions.size})"
}
