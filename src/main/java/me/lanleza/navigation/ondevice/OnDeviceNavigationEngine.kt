/*
 * Keeps one building's routing graphs in memory: loadNavigationData turns nav graph records into
 * one FloorGraph per floor order, findRoute plans over them, and release drops them. buildingId
 * and floorGraphs are the shared state; they change together under the instance lock. findRoute
 * anchors every waypoint, orders the intermediate ones greedily by leg length, and stitches the
 * legs into one path. Legs never cross floors, so transitions stay empty.
 */
package me.lanleza.navigation.ondevice

import java.util.PriorityQueue
import kotlin.math.sqrt
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.navigation.common.models.CoordinateInFloorCore
import me.lanleza.navigation.common.models.NavigationWaypoint
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.navgraph.cache.NavigationEngine
import me.lanleza.navigation.ondevice.navgraph.NavGraph

/**
 * Finds routes over the navigation graphs of one building. Each floor's graph is built from its
 * nav graph lines: every line is a walkable polyline, lines that share a point (or end on another
 * line) are joined there. A waypoint enters the graph at the nearest point of the nearest edge of
 * its floor, and each leg between two waypoints is the shortest path (Dijkstra) between those
 * points.
 */
internal class OnDeviceNavigationEngine : NavigationEngine {

    /**
     * Null until a load succeeds and again after release; findRoute compares its argument against
     * it.
     */
    private var buildingId: String? = null
    /**
     * Keyed by floor order, not floor id, which is also how waypoints name their floor.
     */
    private var floorGraphs: Map<Int, FloorGraph> = emptyMap()

    val hasData: Boolean get() = buildingId != null

    /**
     * Load, release and findRoute share the instance monitor, so a route is never planned while
     * the graphs are being swapped.
     */
    @Synchronized
    override fun loadNavigationData(navigationData: NavigationData): Outcome<Unit, NavigationError> {
        val floorOrders = navigationData.building.floors.associate { it.id to it.order }
        val graphs = mutableMapOf<Int, FloorGraph>()
        // A record for a floor missing from the building aborts the load before any state is
        // replaced, so data loaded earlier stays in use.
        navigationData.navGraphsRecords.forEach { record ->
            val floorOrder = floorOrders[record.floorId]
                ?: return Outcome.Failure(NavigationError.InvalidInputError("Floor ${record.floorId} is not in building ${navigationData.building.id}"))
            // Several maps on the same floor are merged into one FloorGraph.
            graphs[floorOrder] = (graphs[floorOrder] ?: FloorGraph()).apply { addNavGraph(record.navGraph) }
        }
        // Must run once all records are added: it splits edges at nodes coming from any record of
        // the floor and builds the adjacency lists that shortestPath reads.
        graphs.values.forEach { it.joinLines() }
        floorGraphs = graphs
        buildingId = navigationData.building.id
        return Outcome.Success(Unit)
    }

    @Synchronized
    override fun release() {
        buildingId = null
        floorGraphs = emptyMap()
    }

    @Synchronized
    override fun findRoute(
        graphReferenceId: String,
        waypoints: List<NavigationWaypoint>,
        finalIndex: Int,
    ): Outcome<NavigationOutput, NavigationError> {
        // After release buildingId is null, so every request fails here until the next load.
        if (graphReferenceId != buildingId) {
            return Outcome.Failure(NavigationError.InvalidInputError("No navigation data loaded for building $graphReferenceId"))
        }
        if (waypoints.size < 2) {
            return Outcome.Failure(NavigationError.InvalidInputError("Must have at least two waypoints"))
        }
        // A floor without edges yields no anchor and fails the whole request.
        val anchors = waypoints.map { waypoint ->
            val graph = floorGraphs[waypoint.floorOrder]
                ?: return Outcome.Failure(NavigationError.InvalidInputError("No navigation graph for floor ${waypoint.floorOrder}"))
            graph.anchor(waypoint.coordinate.x, waypoint.coordinate.y)
                ?: return Outcome.Failure(NavigationError.InvalidInputError("Empty navigation graph for floor ${waypoint.floorOrder}"))
        }

        // The first waypoint is the start. With a final waypoint (the last one) it is visited last;
        // the others are visited nearest first, measured along the graph.
        val hasFinal = finalIndex != -1
        // Any finalIndex other than -1 makes the last waypoint the final one. For example, five
        // waypoints with a final give remaining [1, 2, 3], and index 4 is appended after the loop.
        val remaining = (1 until waypoints.size - if (hasFinal) 1 else 0).toMutableList()
        val order = mutableListOf(0)
        val legs = mutableListOf<Leg>()
        var current = 0
        // Each round picks the remaining candidate with the shortest leg from the current
        // waypoint; candidates on another floor or unreachable are skipped for that round.
        while (remaining.isNotEmpty()) {
            var best: Pair<Int, Leg>? = null
            for (candidate in remaining) {
                val leg = leg(waypoints[current], anchors[current], waypoints[candidate], anchors[candidate]) ?: continue
                if (best == null || leg.length < best.second.length) best = candidate to leg
            }
            // If no remaining candidate has a leg, the error names the first of them.
            val (next, leg) = best
                ?: return Outcome.Failure(NavigationError.NoRouteFound("waypoint ${waypoints[remaining.first()].id} cannot be reached"))
            remaining.remove(next)
            order.add(next)
            legs.add(leg)
            current = next
        }
        if (hasFinal) {
            val last = waypoints.size - 1
            val leg = leg(waypoints[current], anchors[current], waypoints[last], anchors[last])
                ?: return Outcome.Failure(NavigationError.NoRouteFound("final waypoint ${waypoints[last].id} cannot be reached"))
            order.add(last)
            legs.add(leg)
        }

        val path = mutableListOf<CoordinateInFloorCore>()
        val waypointPathIndices = mutableListOf<Int>()
        var length = 0.0
        // Each leg starts at the anchor the previous one ended on, so consecutive duplicates are
        // dropped. The start gets the first index and each leg adds its last point's index. For
        // example, legs [p0, p1, p2] and [p2, p3] give indices [0, 2, 3].
        legs.forEachIndexed { legIndex, leg ->
            leg.points.forEachIndexed { pointIndex, point ->
                val coordinate = CoordinateInFloorCore(point.x, point.y, 0.0, leg.floorOrder)
                if (path.lastOrNull() != coordinate) path.add(coordinate)
                if (pointIndex == 0 && legIndex == 0) waypointPathIndices.add(path.size - 1)
            }
            waypointPathIndices.add(path.size - 1)
            length += leg.length
        }
        return Outcome.Success(
            NavigationOutput(
                path = path,
                transitions = emptyList(),
                waypointsOrder = order,
                waypointPathIndices = waypointPathIndices,
                lengthMeters = length
            )
        )
    }

    /**
     * The shortest walk between two waypoints of the same floor, or null when there is none.
     */
    private fun leg(from: NavigationWaypoint, fromAnchor: Anchor, to: NavigationWaypoint, toAnchor: Anchor): Leg? {
        // Waypoints on different floors never get a leg.
        if (from.floorOrder != to.floorOrder) return null
        val graph = floorGraphs[from.floorOrder] ?: return null
        return graph.shortestPath(fromAnchor, toAnchor)?.let { (points, length) -> Leg(from.floorOrder, points, length) }
    }

    private class Leg(val floorOrder: Int, val points: List<Point>, val length: Double)

    internal data class Point(val x: Double, val y: Double) {
        fun distanceTo(other: Point): Double {
            val dx = other.x - x
            val dy = other.y - y
            return sqrt(dx * dx + dy * dy)
        }
    }

    /**
     * Where a waypoint enters the graph: the nearest point on the edge between nodes a and b.
     */
    internal class Anchor(val point: Point, val a: Int, val b: Int)

    /**
     * One floor's graph: nodes are merged points, and edges are undirected pairs stored with the
     * smaller index first. The adjacency lists exist only after joinLines.
     */
    internal class FloorGraph {
        private val nodes = mutableListOf<Point>()
        /**
         * This is the point's grid cell in MERGE_DISTANCE units. For example, x 1.004 and 1.0049
         * both give 100, so both points map to the same node.
         */
        private val nodeIndex = mutableMapOf<Pair<Long, Long>, Int>()
        private val edges = mutableSetOf<Pair<Int, Int>>()
        private var adjacency: List<List<Pair<Int, Double>>> = emptyList()

        private fun node(point: Point): Int {
            val key = Math.round(point.x / MERGE_DISTANCE) to Math.round(point.y / MERGE_DISTANCE)
            return nodeIndex.getOrPut(key) { nodes.add(point); nodes.size - 1 }
        }

        private fun addEdge(a: Int, b: Int) {
            // Drops self-loops, where both ends merged into one node. It also normalises the
            // order, so (3, 1) and (1, 3) are the same edge.
            if (a != b) edges.add(if (a < b) a to b else b to a)
        }

        fun addNavGraph(navGraph: NavGraph) {
            // Each point holds parallel x and y values, paired by position. Consecutive pairs of a
            // line become edges, and separate lines connect only through shared nodes.
            navGraph.line.forEach { line ->
                val points = line.flatMap { point ->
                    point.x.values.zip(point.y.values) { x, y -> Point(x, y) }
                }
                points.map { node(it) }.zipWithNext { a, b -> addEdge(a, b) }
            }
        }

        /**
         * Splits every edge at the nodes that lie on it, so a line ending on another line joins it,
         * and builds the adjacency lists.
         */
        fun joinLines() {
            val split = mutableSetOf<Pair<Int, Int>>()
            // For example, edge 0-1 from (0, 0) to (10, 0), with node 2 at (4, 0), becomes edges
            // 0-2 and 2-1.
            edges.forEach { (a, b) ->
                val onEdge = nodes.indices
                    .filter { it != a && it != b && distanceToSegment(nodes[it], nodes[a], nodes[b]).first < MERGE_DISTANCE }
                    .sortedBy { nodes[a].distanceTo(nodes[it]) }
                (listOf(a) + onEdge + b).zipWithNext { from, to -> split.add(if (from < to) from to to else to to from) }
            }
            edges.clear()
            edges.addAll(split)
            val lists = List(nodes.size) { mutableListOf<Pair<Int, Double>>() }
            edges.forEach { (a, b) ->
                val length = nodes[a].distanceTo(nodes[b])
                lists[a].add(b to length)
                lists[b].add(a to length)
            }
            adjacency = lists
        }

        /**
         * Scans every edge after splitting and keeps the first one with the smallest distance; it
         * returns null only when the floor has no edges.
         */
        fun anchor(x: Double, y: Double): Anchor? {
            val point = Point(x, y)
            var best: Anchor? = null
            var bestDistance = Double.MAX_VALUE
            edges.forEach { (a, b) ->
                val (distance, projection) = distanceToSegment(point, nodes[a], nodes[b])
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = Anchor(projection, a, b)
                }
            }
            return best
        }

        /**
         * Dijkstra from the start anchor's edge ends to the target anchor's edge ends; the path
         * starts and ends at the anchor points.
         */
        fun shortestPath(start: Anchor, target: Anchor): Pair<List<Point>, Double>? {
            // Anchors on the same edge can also be joined in a straight line, which the search
            // through nodes would not find.
            val sameEdge = setOf(start.a, start.b) == setOf(target.a, target.b)
            val direct = if (sameEdge) start.point.distanceTo(target.point) else Double.MAX_VALUE

            val distances = DoubleArray(nodes.size) { Double.MAX_VALUE }
            val previous = IntArray(nodes.size) { -1 }
            val queue = PriorityQueue<Pair<Int, Double>>(compareBy { it.second })
            // Seeds the search with both ends of the start edge, each at its distance from the
            // anchor point.
            listOf(start.a, start.b).forEach { node ->
                val distance = start.point.distanceTo(nodes[node])
                if (distance < distances[node]) {
                    distances[node] = distance
                    queue.add(node to distance)
                }
            }
            while (queue.isNotEmpty()) {
                val (node, distance) = queue.poll()
                if (distance > distances[node]) continue
                adjacency[node].forEach { (next, length) ->
                    val candidate = distance + length
                    if (candidate < distances[next]) {
                        distances[next] = candidate
                        previous[next] = node
                        queue.add(next to candidate)
                    }
                }
            }
            // Picks the reached end of the target edge that minimises its distance plus the
            // remaining stretch to the anchor point.
            val end = listOf(target.a, target.b)
                .filter { distances[it] != Double.MAX_VALUE }
                .minByOrNull { distances[it] + nodes[it].distanceTo(target.point) }
            val viaGraph = end?.let { distances[it] + nodes[it].distanceTo(target.point) } ?: Double.MAX_VALUE
            if (direct == Double.MAX_VALUE && viaGraph == Double.MAX_VALUE) return null
            if (direct <= viaGraph) return listOf(start.point, target.point).distinct() to direct

            val nodePath = generateSequence(end!!) { previous[it].takeIf { p -> p >= 0 } }.toList().reversed()
            // Drops consecutive duplicates, such as an anchor that lies exactly on a node.
            val points = (listOf(start.point) + nodePath.map { nodes[it] } + target.point)
                .fold(mutableListOf<Point>()) { list, point -> list.apply { if (lastOrNull() != point) add(point) } }
            return points to viaGraph
        }

        private companion object {
            /** Points closer than this, in meters, are one node. */
            const val MERGE_DISTANCE = 0.01

            /** Distance from p to the segment a-b, and the nearest point of the segment. */
            fun distanceToSegment(p: Point, a: Point, b: Point): Pair<Double, Point> {
                val dx = b.x - a.x
                val dy = b.y - a.y
                val lengthSquared = dx * dx + dy * dy
                // t is the projection's position along a-b, clamped to 0..1; a zero-length segment
                // uses a. For example, p (5, 3), a (0, 0), b (10, 0) give t 0.5, projection (5, 0)
                // and distance 3.
                val t = if (lengthSquared == 0.0) 0.0 else (((p.x - a.x) * dx + (p.y - a.y) * dy) / lengthSquared).coerceIn(0.0, 1.0)
                val projection = Point(a.x + t * dx, a.y + t * dy)
                return p.distanceTo(projection) to projection
            }
        }
    }
}
