/*
 * Keeps a list of map items to navigate to and mirrors it into the positioning SDK as
 * live-navigation waypoints, then publishes the route the SDK reports as state. Callers add or
 * remove items, call subscribeToLiveNavigation to start receiving route updates, and call
 * unsubscribe to clear the route, listener and waypoints together. The inner listener turns each
 * SDK update into an AppRoute, or clears it or marks it stale, depending on positioning state and
 * lock. getDistance separately requests a one-off route from the user's position to a coordinate
 * and returns feet or an error message.
 */
package com.dornerel.ui.map.abwayfinder.managers

import com.dornerel.ui.map.abwayfinder.content.AppMapContent
import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppRoute
import com.dornerel.ui.map.abwayfinder.models.AppWaypoint
import com.dornerel.ui.map.abwayfinder.models.toAppRoute
import com.dornerel.ui.map.abwayfinder.utils.AppError
import com.dornerel.ui.map.abwayfinder.utils.EventFlow
import com.dornerel.ui.map.abwayfinder.utils.logDebug
import com.dornerel.ui.map.abwayfinder.utils.toAppError

import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import me.lanleza.ipssdk.api.listeners.IPSLiveNavigationListener
import me.lanleza.ipssdk.api.listeners.IPSRouteListener
import me.lanleza.ipssdk.api.models.IPSCoordinateInBuilding
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSRoute
import me.lanleza.ipssdk.ips.IPSNavigation

class NavigationManagerImpl(
    private val buildingManager: BuildingManager,
    private val positionManager: PositionManager,
) : NavigationManager {
    /**
     * Ordered item list; each change is followed by updateNavigation so the SDK waypoints match
     * it.
     */
    override val navigationItems = MutableStateFlow(emptyList<AppMapContent>())
    override val route = MutableStateFlow<AppRoute?>(null)
    override val errors: MutableSharedFlow<AppError> = EventFlow()
    /**
     * Null until the first subscribeToLiveNavigation call, and null again after unsubscribe.
     */
    private var liveNavigationListener: LiveNavigationListener? = null
    /**
     * Read fresh on each access, so waypoints carry whichever building is current when they are
     * built.
     */
    private val currentBuilding get() = buildingManager.currentBuilding.value

    override fun addItem(mapContent: AppMapContent) {
        // Duplicates are detected by equality, so adding the same item twice leaves both the list
        // and the SDK waypoints untouched.
        if (navigationItems.value.contains(mapContent)) return
        val updatedItems = navigationItems.value + mapContent
        navigationItems.value = updatedItems
        updateNavigation(updatedItems)
    }

    override fun removeItem(contentId: String) {
        // Lookup is by id; an unknown id returns without changing anything.
        val content = navigationItems.value.find {
            it.id == contentId
        } ?: return
        // List minus removes only the first matching occurrence.
        val updatedItems = navigationItems.value - content
        navigationItems.value = updatedItems
        updateNavigation(updatedItems)
    }

    override fun subscribeToLiveNavigation() {
        // If a listener already exists it is unregistered here and added again below; otherwise a
        // new one is created.
        liveNavigationListener?.let {
            IPSNavigation.removeLiveNavigationListener(it)
        } ?: kotlin.run {
            liveNavigationListener = LiveNavigationListener()
        }

        // Non-null at this point because one of the two branches above has either found or
        // assigned a listener.
        IPSNavigation.addLiveNavigationListener(liveNavigationListener!!)
    }

    override fun unsubscribe() {
        // Clears the route, detaches the listener, then empties the items and sends the now empty
        // waypoint list to the SDK.
        route.value = null
        liveNavigationListener?.let {
            IPSNavigation.removeLiveNavigationListener(it)
            liveNavigationListener = null
        }
        navigationItems.value = emptyList()
        updateNavigation(navigationItems.value)
    }

    private fun updateNavigation(navigationItems: List<AppMapContent>) {
        // One waypoint per item, in list order, each tagged with the current building's id and the
        // item's own floor order.
        val waypoints = navigationItems.map { navigationItem ->
            AppWaypoint(
                id = navigationItem.id, coordinate = navigationItem.coordinate,
                buildingId = currentBuilding?.id ?: "", floorOrder = navigationItem.floorOrder
            )
        }

        // The full list is sent on every change rather than only the item that changed.
        IPSNavigation.setLiveNavigationWayPoints(waypoints)
    }

    private inner class LiveNavigationListener : IPSLiveNavigationListener {
        override fun onNavigationUpdate(ipsRoute: IPSRoute) {
            // Checks run in order: idle positioning clears the route, a locked position publishes
            // the new route, an unlocked one only marks an existing route stale, and with no
            // position nothing changes.
            if (positionManager.positioningState.value.isIdle()) {
                route.value = null
                return
            }

            if (positionManager.currentPosition.value?.isLocked == true) {
                logDebug(TAG, "onNavigationUpdate() called with: ipsRoute = $ipsRoute")
                route.value = ipsRoute.toAppRoute()
                return
            }
            // If the position lock status is false, we should see if currently have a route or not. If available, mark it stale.
            if (positionManager.currentPosition.value?.isLocked == false) {
                // Only a route that is not yet stale is copied, so repeated unlocked updates do
                // not copy it again.
                if (route.value?.isRouteStale == false) {
                    route.value = route.value?.copy(isRouteStale = true)
                }
            }
        }

        override fun onError(error: IPSError) {
            logDebug(TAG, "onError() called with: error = $error")

            // Errors with code 14 are not reported.
            if (error.code != 14) {
                errors.tryEmit(error.toAppError())
            }
        }
    }

    /**
     * Returns the distance in feet from the current position to [appCoordinate], or an error message.
     * The length of the first route segment is deducted from the route distance to the destination waypoint.
     */
    @Suppress("DEPRECATION")
    override suspend fun getDistance(appCoordinate: AppCoordinate): Pair<Double?, String?> =
        suspendCoroutine { continuation ->
            if (currentBuilding?.id == null) {
                // Each early exit resumes with a null distance and a message and then returns, so
                // the continuation is resumed once per path.
                continuation.resume(
                    Pair(
                        null, BUILDING_ID_MISSING
                    )
                )
                return@suspendCoroutine
            }
            val currentBuilding = currentBuilding!!
            val floorOrder = buildingManager.currentFloor.value?.order ?: run {
                continuation.resume(
                    Pair(
                        null, FLOOR_ORDER_MISSING
                    )
                )
                return@suspendCoroutine
            }

            // Both waypoints use the currently selected floor's order and freshly generated random
            // ids.
            val destinationWaypoint = AppWaypoint(
                UUID.randomUUID().toString(), appCoordinate, currentBuilding.id, floorOrder
            )

            val currentPosition = positionManager.currentPosition.value?.coordinate
            if (currentPosition == null) {
                continuation.resume(
                    Pair(
                        null, USER_CURRENT_LOCATION_MISSING
                    )
                )
                return@suspendCoroutine
            }
            val currentLocationWaypoint = AppWaypoint(
                UUID.randomUUID().toString(),
                currentPosition,
                currentBuilding.id,
                floorOrder
            )

            // The result arrives through this listener; the coroutine stays suspended until
            // onError or onRouteReceived resumes it.
            IPSNavigation.findRouteInBuilding(currentBuilding.id,
                listOf(currentLocationWaypoint, destinationWaypoint),
                object : IPSRouteListener {
                    override fun onError(error: IPSError) {
                        continuation.resume(Pair(null, error.message))
                    }

                    override fun onRouteReceived(route: IPSRoute) {
                        // Fetching the euclidean distance between the first and second route coordinates.
                        val coordinatesDistance =
                            if (route.routeCoordinates.size > 1) getEuclideanDistance(
                                route.routeCoordinates[0], route.routeCoordinates[1]
                            ) else 0.0
                        // Takes the route's second waypoint, matching the destination's position
                        // in the request list; a null entry yields WAYPOINT_MISSING.
                        val waypoint = route.waypoints[1] ?: return continuation.resume(
                            Pair(
                                null, WAYPOINT_MISSING
                            )
                        )

                        val distanceInMeters = route.getDistanceFromStart(waypoint)
                        val deductedDistance = distanceInMeters - coordinatesDistance
                        // Converts meters to feet; for example, 25 m to the destination minus a 5
                        // m first segment gives 20 m, which times 3.28084 is 65.6168 feet.
                        continuation.resume(Pair(deductedDistance * 3.28084, null))
                    }
                })
        }

    /**
     * Planar distance that uses only x and y; for example, (0,0) to (3,4) gives 5.
     */
    private fun getEuclideanDistance(
        start: IPSCoordinateInBuilding, end: IPSCoordinateInBuilding
    ) = sqrt((end.x - start.x).pow(2) + (end.y - start.y).pow(2))

    companion object {
        private const val TAG = "NavigationManager"

        // Messages returned as the second value of getDistance's pair.
        private const val BUILDING_ID_MISSING = "Building ID is missing"
        private const val FLOOR_ORDER_MISSING = "Floor order is missing"
        private const val USER_CURRENT_LOCATION_MISSING = "User current location is missing"
        private const val WAYPOINT_MISSING = "Waypoint is missing"
    }
}
