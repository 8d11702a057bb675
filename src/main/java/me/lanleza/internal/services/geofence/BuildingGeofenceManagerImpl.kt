/*
 * Exposes the output of both geofence strategies as state flows and counts the requests for the
 * polygonal one. The scope, both strategies and both status flows are created lazily on first
 * access. Reading circularStatus therefore creates the circle strategy, which switches its
 * building updates on at once. Polygonal requests are kept as a set of ids: the strategy is
 * enabled when the set goes from empty to non-empty and disabled when it becomes empty again.
 */
package me.lanleza.internal.services.geofence

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.config.InternalConfigManager
import me.lanleza.internal.services.dataModel.geofence.GeofenceConfig
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.internal.services.geofence.strategy.GeofenceStrategy
import me.lanleza.internal.services.geofence.strategy.LiveGeofenceStrategy

/**
 * Runs the two strategies of [GeofenceStrategyFactory]: the circular one follows the buildings
 * from its first use on, the polygonal one only while at least one request id keeps it enabled.
 * Their statuses start empty.
 */
internal class BuildingGeofenceManagerImpl : BuildingGeofenceManager {

    /**
     * Dependencies are resolved through di on first use, not at construction.
     */
    private val strategyFactory by di.inject<GeofenceStrategyFactory>()
    private val configManager by di.inject<InternalConfigManager>()
    private val coroutineContextProvider by di.inject<CoroutineContextProvider>()

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope and with it the
     * other strategy's work.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + coroutineContextProvider.default) }

    /**
     * Building updates are switched on once, when the strategy is created. Nothing in this class
     * switches them off.
     */
    private val circleStrategy: LiveGeofenceStrategy by lazy {
        strategyFactory.createCircleStrategy(scope).also { it.enableBuildingUpdates() }
    }

    /**
     * Created without enabling updates; only enablePolygonalStrategy turns them on.
     */
    private val polygonalStrategy: GeofenceStrategy by lazy { strategyFactory.createPolygonalStrategy(scope) }

    /**
     * A set, so enabling the same id twice counts once, and disabling an id that was never added
     * changes nothing.
     */
    private val polygonalRequestIds = mutableSetOf<String>()

    /**
     * Eager sharing starts collecting as soon as this flow is first read. Reading it creates the
     * polygonal strategy but does not enable it, so the flow holds the empty map until the
     * strategy emits.
     */
    override val polygonalStatus: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>> by lazy {
        polygonalStrategy.buildingsGeofences.stateIn(scope, SharingStarted.Eagerly, emptyMap())
    }

    override val circularStatus: StateFlow<Map<GeofenceBuilding, BuildingGeofenceStatus>> by lazy {
        circleStrategy.buildingsGeofences.stateIn(scope, SharingStarted.Eagerly, emptyMap())
    }

    /**
     * Read from the current config on every access.
     */
    override val configuration: GeofenceConfig?
        get() = configManager.config.value.geofenceConfig

    /**
     * Only transitions call the strategy. Example: (true, "a") enables; (true, "b") does nothing;
     * (false, "a") leaves "b", so it stays enabled; (false, "b") disables. The strategy is called
     * inside the lock so transitions cannot interleave.
     */
    override fun enablePolygonalStrategy(enable: Boolean, requestId: String) {
        synchronized(polygonalRequestIds) {
            val wasEnabled = polygonalRequestIds.isNotEmpty()
            if (enable) polygonalRequestIds.add(requestId) else polygonalRequestIds.remove(requestId)
            val isEnabled = polygonalRequestIds.isNotEmpty()
            when {
                isEnabled && !wasEnabled -> polygonalStrategy.enableBuildingUpdates()
                !isEnabled && wasEnabled -> polygonalStrategy.disableBuildingUpdates()
            }
        }
    }
}
