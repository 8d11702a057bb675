/*
 * Finds routes inside a building through NavigationApi on a shared IO scope, handing them to the
 * app as IPSRoute, or as IPSError on failure. Live navigation shares three pieces of state: the
 * last position, the live waypoints and the listener set. Every position update or waypoint change
 * bumps liveGeneration and may start a new search from the user's position. A search delivers only
 * if no later update has bumped the counter, and toIpsRoute maps each result back onto the app's
 * waypoint objects.
 */
package me.lanleza.ipssdk.ips

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.ipssdk.api.listeners.IPSLiveNavigationListener
import me.lanleza.ipssdk.api.listeners.IPSRouteListener
import me.lanleza.ipssdk.api.models.IPSCoordinateInBuilding
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSRoute
import me.lanleza.ipssdk.api.models.IPSRouteFloorTransition
import me.lanleza.ipssdk.api.models.IPSWaypoint
import me.lanleza.ipssdk.api.utils.IPSErrorRecoveryStrategy
import me.lanleza.navigation.common.di
import me.lanleza.navigation.common.models.NavigationPosition
import me.lanleza.navigation.common.models.NavigationWaypoint
import me.lanleza.navigation.common.models.Route
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.navgraph.cache.NavigationApi

/**
 * Routes inside a building for the app. findRouteInBuilding answers once; live navigation keeps
 * a route from the user's position through the live waypoints and tells the live navigation
 * listeners each time the position or the waypoints change. Listeners are called on the main
 * context.
 */
object IPSNavigation {
    /**
     * Taken from the navigation module's di on first use, not from the core SDK's di.
     */
    private val navigationApi: NavigationApi by lazy { di.get(NavigationApi::class) }
    private val contextProvider: CoroutineContextProvider by lazy { di.get(CoroutineContextProvider::class) }
    /**
     * SupervisorJob keeps one failed search from cancelling the scope and the searches after it.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + contextProvider.io) }

    private val liveNavigationListeners = CopyOnWriteArraySet<IPSLiveNavigationListener>()

    /**
     * Numbers each update: if a position update gets 5 and a waypoint change then gets 6, the
     * result of search 5 is dropped on main even when it ends last.
     */
    private val liveGeneration = AtomicLong()

    /**
     * Replaced as a whole and read by whichever thread runs the next update, hence volatile.
     */
    @Volatile
    private var liveWaypoints: List<IPSWaypoint> = emptyList()

    /**
     * Stays null until positioning reports a position; until then no live search runs.
     */
    @Volatile
    private var lastPosition: NavigationPosition? = null

    /**
     * The route through [waypoints] in the given order: the first is the start, the last the end.
     */
    @Deprecated("Use live navigation: setLiveNavigationWayPoints with a live navigation listener")
    @JvmStatic
    fun findRouteInBuilding(buildingId: String, waypoints: List<IPSWaypoint>, listener: IPSRouteListener) {
        scope.launch {
            val outcome = findRoute(buildingId, waypoints.map { it.toNavigationWaypoint() }, finalWaypoint = null)
            withContext(contextProvider.main) {
                when (outcome) {
                    is Outcome.Success -> listener.onRouteReceived(outcome.value.toIpsRoute(waypoints))
                    is Outcome.Failure -> listener.onError(outcome.value.toIpsError())
                }
            }
        }
    }

    @JvmStatic
    fun addLiveNavigationListener(listener: IPSLiveNavigationListener) {
        liveNavigationListeners.add(listener)
    }

    @JvmStatic
    fun removeLiveNavigationListener(listener: IPSLiveNavigationListener) {
        liveNavigationListeners.remove(listener)
    }

    /**
     * Replaces the live waypoints; an empty list ends live navigation.
     */
    @JvmStatic
    fun setLiveNavigationWayPoints(waypoints: List<IPSWaypoint>) {
        // toList copies the list, so later changes to the caller's list do not reach live
        // navigation.
        liveWaypoints = waypoints.toList()
        // With an empty list the update bumps the generation, which drops any pending result, and
        // then stops; listeners get no further call.
        updateLiveNavigation()
    }

    /**
     * Called by positioning with each new user position.
     */
    internal fun onPositionUpdate(position: NavigationPosition) {
        lastPosition = position
        updateLiveNavigation()
    }

    private fun updateLiveNavigation() {
        // Incremented before any early return, so even an update that starts no search stops
        // delivery of older ones.
        val generation = liveGeneration.incrementAndGet()
        val position = lastPosition ?: return
        // Waypoints in buildings other than the user's are left out.
        val waypoints = liveWaypoints.filter { it.buildingId == position.buildingId }
        if (waypoints.isEmpty() || liveNavigationListeners.isEmpty()) return
        // The user's position goes first as the route's start, under NavigationWaypoint.USER_ID.
        val userWaypoint = NavigationWaypoint(
            id = NavigationWaypoint.USER_ID,
            buildingId = position.buildingId,
            floorOrder = position.floorOrder,
            coordinate = position.coordinate
        )
        scope.launch {
            val outcome = findRoute(
                position.buildingId,
                listOf(userWaypoint) + waypoints.map { it.toNavigationWaypoint() },
                finalWaypoint = null
            )
            withContext(contextProvider.main) {
                // Compared on main, where all delivery happens, so only the newest update's result
                // reaches listeners.
                if (generation != liveGeneration.get()) return@withContext
                // Every listener gets the same outcome; the route is converted once per listener.
                liveNavigationListeners.forEach { listener ->
                    when (outcome) {
                        is Outcome.Success -> listener.onNavigationUpdate(outcome.value.toIpsRoute(waypoints))
                        is Outcome.Failure -> listener.onError(outcome.value.toIpsError())
                    }
                }
            }
        }
    }

    /**
     * The final waypoint, when given, is passed separately to the API and appended to the
     * waypoints for Route.from.
     */
    internal suspend fun findRoute(
        buildingId: String,
        waypoints: List<NavigationWaypoint>,
        finalWaypoint: NavigationWaypoint?,
    ): Outcome<Route, NavigationError> =
        navigationApi.findRouteInBuilding(buildingId, waypoints, finalWaypoint)
            .map { routeCore -> Route.from(buildingId, waypoints + listOfNotNull(finalWaypoint), routeCore) }

    private fun IPSWaypoint.toNavigationWaypoint() = NavigationWaypoint(
        id = id,
        buildingId = buildingId,
        floorOrder = floorOrder,
        coordinate = IndoorCoordinate(x, y)
    )

    /**
     * The app's own waypoint objects are handed back, in the order the route reaches them; the
     * user's position is not one of them.
     */
    private fun Route.toIpsRoute(requested: List<IPSWaypoint>): IPSRoute {
        // If two requested waypoints share an id, the later one wins.
        val byId = requested.associateBy { it.id }
        // Route waypoints with no requested match, such as the user's start, are dropped: a route
        // USER, A, B with a request of B, A gives A, B.
        val reached = waypoints.mapNotNull { byId[it.id] }
        return IPSRoute(
            routeCoordinates = routeCoordinates.map {
                IPSCoordinateInBuilding(it.coordinate.x, it.coordinate.y, it.buildingId, it.floorOrder)
            },
            waypoints = reached,
            floorTransitions = floorTransitions.map {
                IPSRouteFloorTransition(
                    id = it.id,
                    x = it.coordinate.x,
                    y = it.coordinate.y,
                    type = it.type.code,
                    floorOrder = it.floorOrder,
                    destinationFloorOrder = it.destinationFloorOrder,
                    indexOnRoute = it.indexOnRoute
                )
            },
            waypointIndices = reached.mapNotNull { waypoint -> getIndexOnRoute(waypoint.id)?.let { waypoint.id to it } }.toMap()
        )
    }

    /**
     * Bad input and no route found are reported as not worth retrying (code 4); every other
     * failure gets code 0 with RETRY.
     */
    private fun NavigationError.toIpsError(): IPSError = when (this) {
        is NavigationError.InvalidInputError, is NavigationError.NoRouteFound ->
            IPSError(INVALID_INPUT_CODE, message, IPSErrorRecoveryStrategy.UNRECOVERABLE)
        else -> IPSError(GENERAL_CODE, message, IPSErrorRecoveryStrategy.RETRY)
    }

    private const val GENERAL_CODE = 0
    private const val INVALID_INPUT_CODE = 4
}
