/*
 * Checks indoor routing over a small hand-made floor graph, with no server involved. Before any
 * test runs, setUpNavigation registers a silent logger, a silent event log, a coroutine context
 * provider and a NavigationBridge in the shared container, then initialises navigation on top of
 * them. The bridge hands back the same one-floor building and graph for any building id. The first
 * two tests use IPSNavigation's listener calls and wait on a latch until a route or an error
 * arrives. The third calls the suspending findRoute directly and passes its route to the
 * TurnCalculator from the container.
 */
package com.dornerel.ui.map.abwayfinder

import com.dornerel.ui.map.abwayfinder.models.AppCoordinate
import com.dornerel.ui.map.abwayfinder.models.AppRoute
import com.dornerel.ui.map.abwayfinder.models.AppWaypoint
import com.dornerel.ui.map.abwayfinder.models.convertMetresToFt
import com.dornerel.ui.map.abwayfinder.models.toAppRoute
import com.dornerel.ui.map.abwayfinder.utils.Meters
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import me.lanleza.internal.infra.di.DependencyInjectionImpl
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.dataManager.common.IndoorCoordinate
import me.lanleza.internal.services.dataManager.utils.MatLabArray
import me.lanleza.internal.services.elog.ELog
import me.lanleza.ipssdk.api.listeners.IPSLiveNavigationListener
import me.lanleza.ipssdk.api.listeners.IPSRouteListener
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSRoute
import me.lanleza.ipssdk.ips.IPSNavigation
import me.lanleza.navigation.common.initializeNavigationDi
import me.lanleza.navigation.common.models.NavigationBuilding
import me.lanleza.navigation.common.models.NavigationFloor
import me.lanleza.navigation.common.models.NavigationHeading
import me.lanleza.navigation.common.models.NavigationPosition
import me.lanleza.navigation.common.models.NavigationWaypoint
import me.lanleza.navigation.common.models.TurnDirection
import me.lanleza.navigation.common.util.NavigationError
import me.lanleza.navigation.navgraph.cache.NavigationBridge
import me.lanleza.navigation.navgraph.cache.TurnCalculator
import me.lanleza.navigation.ondevice.NavigationData
import me.lanleza.navigation.ondevice.navgraph.NavGraph
import me.lanleza.navigation.ondevice.navgraph.NavGraphRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * Routes over a small floor graph through what the store map calls: AppWaypoints into
 * IPSNavigation, the IPSRoute out as an AppRoute, and the turn instructions of the route.
 *
 * The corridor runs east from (0, 0) to (10, 0), north to (10, 15) and east again to (25, 15); a
 * dead end goes on east from (10, 0) to (20, 0).
 */
class StoreMapRouteTest {

    @Test
    fun findRouteInBuilding_followsTheCorridor_andConvertsToAppRoute() {
        val start = AppWaypoint("start", AppCoordinate(Meters(0.0), Meters(0.0)), BUILDING, 0)
        val destination = AppWaypoint("shelf", AppCoordinate(Meters(25.0), Meters(15.0)), BUILDING, 0)
        // Both callbacks count the latch down, so an error also ends the wait; that case then
        // fails in assertNotNullAndGet, because received stays null.
        val latch = CountDownLatch(1)
        var received: IPSRoute? = null
        @Suppress("DEPRECATION")
        IPSNavigation.findRouteInBuilding(BUILDING, listOf(start, destination), object : IPSRouteListener {
            override fun onRouteReceived(route: IPSRoute) {
                received = route
                latch.countDown()
            }

            override fun onError(error: IPSError) {
                latch.countDown()
            }
        })
        // A false result here means neither callback ran within ten seconds.
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        val route = assertNotNullAndGet(received)

        // The path follows both bends of the corridor and never enters the dead end towards (20,
        // 0).
        assertEquals(listOf(0.0 to 0.0, 10.0 to 0.0, 10.0 to 15.0, 25.0 to 15.0), route.routeCoordinates.map { it.x to it.y })
        assertEquals(listOf("start", "shelf"), route.waypoints.map { it.id })
        // The destination's index is 3, the last of the four route coordinates.
        assertEquals(3, route.getIndexOnRoute(destination))
        // The distance is 10 + 15 + 15 = 40 m, the lengths of the three legs in turn.
        assertEquals(40.0, route.getDistanceFromStart(destination), 1e-9)

        val appRoute: AppRoute = route.toAppRoute()
        // The route starts at the first waypoint, so all of it leads to the second one.
        assertEquals(4, appRoute.coordinatesToFirstWaypoint.size)
        assertEquals(AppCoordinate(Meters(25.0), Meters(15.0)), appRoute.coordinatesToFirstWaypoint.last().coordinate)
        // This route gives 0 ft to the destination, while the live route in the next test gives
        // the full 40 m in feet.
        assertEquals(0, appRoute.distanceToDestinationInFt)
    }

    @Test
    fun liveNavigation_fromTheUsersPosition_givesDistanceInFeet() {
        val latch = CountDownLatch(1)
        var received: IPSRoute? = null
        val listener = object : IPSLiveNavigationListener {
            override fun onNavigationUpdate(ipsRoute: IPSRoute) {
                received = ipsRoute
                latch.countDown()
            }

            override fun onError(error: IPSError) {
                latch.countDown()
            }
        }
        IPSNavigation.addLiveNavigationListener(listener)
        try {
            // The only waypoint is the shelf; the user's position, sent next, is where the live
            // route starts.
            IPSNavigation.setLiveNavigationWayPoints(
                listOf(AppWaypoint("shelf", AppCoordinate(Meters(25.0), Meters(15.0)), BUILDING, 0))
            )
            // This position update makes IPSNavigation work out the route and call the listener.
            IPSNavigation.onPositionUpdate(userAt(0.0, 0.0))
            assertTrue(latch.await(10, TimeUnit.SECONDS))
        } finally {
            // IPSNavigation is shared by every test, so the listener and waypoints are cleared
            // here even when the await fails.
            IPSNavigation.removeLiveNavigationListener(listener)
            IPSNavigation.setLiveNavigationWayPoints(emptyList())
        }
        val appRoute = assertNotNullAndGet(received).toAppRoute()
        // The user's position is no waypoint: the route leads from it to the shelf, 40 m away.
        assertEquals(listOf("shelf"), assertNotNullAndGet(received).waypoints.map { it.id })
        assertEquals(convertMetresToFt(40.0), appRoute.distanceToDestinationInFt)
        // 40 m is about 131.2 ft, so the conversion gives 131.
        assertEquals(131, appRoute.distanceToDestinationInFt)
    }

    @Test
    fun turnsOnTheRoute_areLeftThenRight() {
        val user = userAt(0.0, 0.0)
        // USER_ID marks this waypoint as the user's own position, placed at the user's coordinate.
        val userWaypoint = NavigationWaypoint(NavigationWaypoint.USER_ID, BUILDING, 0, user.coordinate)
        val shelf = NavigationWaypoint("shelf", BUILDING, 0, IndoorCoordinate(25.0, 15.0))
        // findRoute suspends, so runBlocking waits for it; there is no final waypoint beyond the
        // shelf.
        val outcome = runBlocking { IPSNavigation.findRoute(BUILDING, listOf(userWaypoint, shelf), finalWaypoint = null) }
        // A failed outcome makes this cast throw, which fails the test.
        val route = (outcome as Outcome.Success).value

        val turns = di.get(TurnCalculator::class).calculateTurns(user, route)

        // Facing east at (0, 0), the route turns north at (10, 0), which is a left turn, and then
        // east again at (10, 15), which is a right turn.
        assertEquals(listOf(TurnDirection.LEFT, TurnDirection.RIGHT), turns.map { it.direction })
        assertEquals(listOf(10.0 to 0.0, 10.0 to 15.0), turns.map { it.coordinate.x to it.coordinate.y })
        // The first turn is 10 m from the user, and the second is 15 m further, up the north leg.
        assertEquals(10.0, turns[0].distanceToUserMeters, 1e-9)
        assertEquals(15.0, turns[1].distanceFromPreviousTurn, 1e-9)
    }

    private fun <T> assertNotNullAndGet(value: T?): T {
        assertNotNull(value)
        return value!!
    }

    /**
     * Each user position faces east along +x on floor 0, at server time 0.
     */
    private fun userAt(x: Double, y: Double) = NavigationPosition(
        coordinate = IndoorCoordinate(x, y),
        heading = NavigationHeading(1.0, 0.0),
        serverTimeMillis = 0L,
        buildingId = BUILDING,
        floorOrder = 0
    )

    companion object {
        private const val BUILDING = "store-1"
        // One container holds every registration for all the tests in the class.
        private val di = DependencyInjectionImpl()

        // Each coordinate becomes a 1×1 MatLabArray holding a single value.
        private fun line(vararg points: Pair<Double, Double>): List<NavGraph.Point> = points.map { (x, y) ->
            NavGraph.Point(MatLabArray(listOf(1, 1), listOf(x)), MatLabArray(listOf(1, 1), listOf(y)))
        }

        // The second line shares its first point (10, 0) with the first line, which joins the dead
        // end to the corridor. The box's eight values read as four x's and then four y's, giving a
        // 25 × 15 m rectangle.
        private val navGraph = NavGraph(
            line = listOf(
                line(0.0 to 0.0, 10.0 to 0.0, 10.0 to 15.0, 25.0 to 15.0),
                line(10.0 to 0.0, 20.0 to 0.0),
            ),
            box = MatLabArray(listOf(4, 2), listOf(0.0, 25.0, 25.0, 0.0, 0.0, 0.0, 15.0, 15.0))
        )

        @BeforeClass
        @JvmStatic
        fun setUpNavigation() {
            // One worker thread serves both io and default work.
            val worker = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
            di.registerSingleton(Logger::class) { SilentLogger }
            di.registerSingleton(ELog::class) { SilentELog }
            di.registerSingleton(CoroutineContextProvider::class) {
                object : CoroutineContextProvider {
                    /**
                     * Unconfined runs main work on whichever thread resumes it, so no Android
                     * looper is needed.
                     */
                    override val main: CoroutineContext = Dispatchers.Unconfined
                    override val io: CoroutineContext = worker
                    override val default: CoroutineContext = worker
                    override fun newSingleThreadCoroutineContext(): CoroutineContext =
                        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
                }
            }
            // Any building id gets one floor, with order 0, and one graph record carrying
            // navGraph.
            di.registerSingleton(NavigationBridge::class) {
                object : NavigationBridge {
                    override suspend fun loadBuilding(buildingId: String): Outcome<NavigationData, NavigationError> =
                        Outcome.Success(
                            NavigationData(
                                building = NavigationBuilding(buildingId, listOf(NavigationFloor("floor-0", 0))),
                                navGraphsRecords = listOf(NavGraphRecord("space", buildingId, "floor-0", "map-0", 1, navGraph))
                            )
                        )
                }
            }
            // This runs after the four registrations above, so the navigation set-up finds them
            // already in the container.
            di.initializeNavigationDi()
        }
    }

    /**
     * Throws away every log call at every level.
     */
    private object SilentLogger : Logger {
        override fun v(tag: String, message: String, throwable: Throwable?) = Unit
        override fun d(tag: String, message: String, throwable: Throwable?) = Unit
        override fun i(tag: String, message: String, throwable: Throwable?) = Unit
        override fun w(tag: String, message: String, throwable: Throwable?) = Unit
        override fun e(tag: String, message: String, throwable: Throwable?) = Unit
    }

    /**
     * Throws away every event and ignores requests to clear the log.
     */
    private object SilentELog : ELog {
        override fun log(level: ELog.Level, tag: String, message: String, params: Map<String, Any?>?) = Unit
        override fun clearAllLogs(dontClearLastMinutes: Int) = Unit
    }
}
