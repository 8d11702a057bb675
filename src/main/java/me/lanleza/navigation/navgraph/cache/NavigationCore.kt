/*
 * Serves route requests for a building by loading that building's navigation data into a shared
 * engine and reusing it while later requests name the same building. Each public method runs its
 * body in one lazily created scope. initializeNavigation fetches data through the bridge, hands it
 * to the engine and records the building id. deInit releases the engine and clears that id, so the
 * next request loads the data again.
 */
package me.lanleza.navigation.navgraph.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.elog.ELog
import me.lanleza.navigation.common.di
import me.lanleza.navigation.common.models.NavigationWaypoint
import me.lanleza.navigation.common.models.RouteCore
import me.lanleza.navigation.common.util.NavigationError

internal class NavigationCore : NavigationApi {

    private val logger: Logger by di().inject(Logger::class)
    private val elog: ELog by di().inject(ELog::class)
    private val engine: NavigationEngine by di().inject(NavigationEngine::class)
    private val bridge: NavigationBridge by di().inject(NavigationBridge::class)
    /**
     * Id of the building whose data the engine currently holds; null before the first successful
     * load and after deInit.
     */
    private var buildingId: String? = null

    /**
     * Built on first use; every public method switches to this scope's context, so all reads and
     * writes of buildingId go through that one context.
     */
    private val scope by lazy { CoroutineScope(di().get(CoroutineContextProvider::class, null).newSingleThreadCoroutineContext()) }

    override suspend fun findRouteInBuilding(
        buildingId: String,
        waypoints: List<NavigationWaypoint>,
        finalWaypoint: NavigationWaypoint?,
    ): Outcome<RouteCore, NavigationError> {
        return withContext(scope.coroutineContext) {
            logger.d(TAG, "findRouteInBuilding() called with: buildingId = $buildingId, waypoints = $waypoints, finalWaypoint = $finalWaypoint")
            // Counts the final waypoint too: one waypoint with no final waypoint gives 1 and
            // fails, while one waypoint plus a final waypoint gives 2 and proceeds.
            if ((waypoints.size + (if (finalWaypoint != null) 1 else 0)) <= 1) {
                return@withContext Outcome.Failure(NavigationError.InvalidInputError("Must have at least two waypoints"))
            }
            initializeNavigation(buildingId)
                .then {
                    return@then findRoute(buildingId, waypoints, finalWaypoint)
                }
        }
    }

    override suspend fun preloadNavigationData(buildingId: String): Outcome<Unit, NavigationError> {
        return withContext(scope.coroutineContext) {
            logger.d(TAG, "preloadNavigationData() called with: buildingId = $buildingId")
            // Only fetches the building through the bridge; the engine and buildingId are left as
            // they are, so a later route request still goes through the full load.
            bridge.loadBuilding(buildingId)
                .mapToUnit()
        }
    }

    override suspend fun prepareForNavigation(buildingId: String) {
        withContext(scope.coroutineContext) {
            logger.d(TAG, "prepareForNavigation() called with: buildingId = $buildingId")
            // The Outcome is not returned here, so a failure shows only in the elog error written
            // by initializeNavigation.
            initializeNavigation(buildingId)
        }
    }

    override suspend fun deInit() {
        withContext(scope.coroutineContext) {
            elog.v(TAG, "OnDeviceNavigationEngine deInit called")
            // Clearing buildingId after release makes the next initializeNavigation reload the
            // data instead of returning success for a released engine.
            engine.release()
            buildingId = null
        }
    }

    // Loads the building into the engine unless it is already the initialized one
    private suspend fun initializeNavigation(buildingId: String): Outcome<Unit, NavigationError> {
        logger.d(TAG, "initializeNavigation() called with: buildingId = $buildingId")
        return if (buildingId == this.buildingId) {
            Outcome.Success(Unit)
        } else {
            bridge.loadBuilding(buildingId)
                .then { navigationData -> engine.loadNavigationData(navigationData) }
                .peek {
                    // Set only in peek, after both loading steps, so a failed load keeps the
                    // previous id and peekError just logs.
                    this.buildingId = buildingId
                    elog.d(TAG, "OnDeviceNavigationBridge created") {
                        mapOf("buildingId" to buildingId)
                    }
                }
                .peekError {
                    elog.e(TAG, "Cannot init navigation engine") {
                        mapOf("errorMessage" to it.message, "buildingId" to buildingId)
                    }
                }
                .map { Unit }
        }
    }

    private fun findRoute(
        buildingId: String,
        waypoints: List<NavigationWaypoint>,
        finalWaypoint: NavigationWaypoint?,
    ): Outcome<RouteCore, NavigationError> {
        logger.d(TAG, "findRoute() called with: buildingId = $buildingId, waypoints = $waypoints, finalWaypointIndex = $finalWaypoint")
        // -1 tells the engine there is no final waypoint
        val (newFinalIndex, newWaypoints) = if (finalWaypoint == null) {
            -1 to waypoints
        } else {
            // Example: three waypoints plus a final one give index 3 in a four-item list, so the
            // index points at the appended last item.
            waypoints.size to (waypoints + finalWaypoint)
        }
         return engine.findRoute(buildingId, newWaypoints, newFinalIndex )
             .peekError {
                 elog.e(TAG, "Cannot use findRouteInBuilding in navigation engine") {
                     // waypointsCount is the size of the caller's list and does not include the
                     // appended final waypoint.
                     mapOf("errorMessage" to it.message, "buildingId" to buildingId, "waypointsCount" to waypoints.size, "withFinalWaypoint" to (finalWaypoint != null))
                 }
             }
             .map { it.toRouteCore() }
    }

    private companion object {
        const val TAG = "OnDeviceNavigationCore"
    }
}
