/*
 * Keeps the live-geofence listeners in a map from building id to a set of listeners. Map changes
 * happen on the calling thread, while the checks that switch updates on or off are launched on a
 * single-thread scope, so they run in call order. The stabilizer is built lazily from remote
 * config and a raw status source on that same scope; buildingIdsInside and the subscription both
 * read its stable geofences.
 */
package me.lanleza.ipssdk.common.services.geofencing

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.ipssdk.api.listeners.IPSLiveGeofenceListener
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager

/**
 * Keeps the live geofence of the buildings that have listeners: while any listener is added, the
 * polygonal geofence runs and its statuses are stabilized; once the last one is removed, both stop.
 * Starting and stopping run one after the other on a single thread.
 */
internal class LiveGeofenceManagerImpl : LiveGeofenceManager {

    private val logger by di.inject<Logger>()
    private val remoteConfigManager by di.inject<RemoteConfigManager>()
    private val buildingGeofenceManager by di.inject<BuildingGeofenceManager>()

    /**
     * Built on first use. With one thread, launched checks of stableGeofenceSubscriptionJob run
     * one at a time in the order they were launched.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(di.get<CoroutineContextProvider>().newSingleThreadCoroutineContext())
    }

    /**
     * A building's key exists only while that building has at least one listener; a set ignores a
     * listener added twice.
     */
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArraySet<IPSLiveGeofenceListener>>()

    /**
     * The stability time limit is read from remote config once, when the stabilizer is built, so
     * later config changes do not reach it.
     */
    val geofenceStabilizer: LiveGeofenceStabilizer by lazy {
        LiveGeofenceStabilizerImpl.newInstance(
            coroutineScope = coroutineScope,
            stabilityTimeLimitMillis = remoteConfigManager.realTimeConfig.geofence.geofenceStabilityTimeLimitMillis,
            rawGeofences = LiveGeofenceStatusesProviderImpl.newInstance(coroutineScope).geofenceStatuses,
        )
    }

    /**
     * Follows the stable geofences while updates are on; null while they are off.
     */
    var stableGeofenceSubscriptionJob: Job? = null

    /**
     * Example: a stable map with building A Inside and building B in any other status gives ["A"].
     */
    @Deprecated(message = "Deprecated in public api")
    override val buildingIdsInside: List<String>
        get() = geofenceStabilizer.stableGeofences.value
            .filterValues { it is BuildingGeofenceStatus.Inside }
            .keys
            .map { it.id }

    override fun addListener(buildingId: String, listener: IPSLiveGeofenceListener) {
        // compute creates the set when the building has none, and it makes the add atomic for that
        // key.
        listeners.compute(buildingId) { _, buildingListeners ->
            (buildingListeners ?: CopyOnWriteArraySet()).apply { add(listener) }
        }
        // Two quick adds launch two checks; the first sets the job, so the second finds it
        // non-null and does nothing.
        coroutineScope.launch {
            if (stableGeofenceSubscriptionJob == null) turnOnGeofenceUpdates()
        }
    }

    override fun removeListener(buildingId: String, listener: IPSLiveGeofenceListener) {
        // Returning null from computeIfPresent removes the key, so listeners.isEmpty() becomes
        // true once no building has listeners left.
        listeners.computeIfPresent(buildingId) { _, buildingListeners ->
            buildingListeners.remove(listener)
            if (buildingListeners.isEmpty()) null else buildingListeners
        }
        coroutineScope.launch {
            // Emptiness is checked when the coroutine runs, not at removal, so a listener added in
            // between keeps StopStabilizerJob from being called.
            if (listeners.isEmpty() && stableGeofenceSubscriptionJob != null) StopStabilizerJob()
        }
    }

    override fun clearListeners() {
        // Clears the listeners on the calling thread; the launched check depends only on the job.
        listeners.clear()
        coroutineScope.launch {
            if (stableGeofenceSubscriptionJob != null) StopStabilizerJob()
        }
    }

    /**
     * Enables the polygonal strategy, starts the stabilizer, then subscribes. The job is assigned
     * inside the running coroutine, so later queued checks see it as non-null.
     */
    private fun turnOnGeofenceUpdates() {
        logger.d(TAG, "turnOnGeofenceUpdates() called")
        buildingGeofenceManager.enablePolygonalStrategy(true, GEOFENCE_REQUEST_ID)
        geofenceStabilizer.start()
        stableGeofenceSubscriptionJob = coroutineScope.launch {
            // The collector only logs, but its job stays active while updates are on.
            geofenceStabilizer.stableGeofences.collect { stableGeofences ->
                logger.d(TAG, "stable geofences: ${stableGeofences.map { (building, status) -> "${building.id}=$status" }}")
            }
        }
    }

    fun turnOffGeofenceUpdates() {
        logger.d(TAG, "turnOffGeofenceUpdates() called")
        buildingGeofenceManager.enablePolygonalStrategy(false, GEOFENCE_REQUEST_ID)
        stableGeofenceSubscriptionJob?.cancel()
    }

    private companion object {
        const val TAG = "LiveGeofenceManager"
        /**
         * Passed to each enablePolygonalStrategy call, both to enable and to disable.
         */
        const val GEOFENCE_REQUEST_ID = "live-geofence"
    }
}
