/*
 * Stops an automatic session once the device has stayed outside its building's polygonal geofence
 * long enough. start and stop do their work in coroutines on coroutineScope. start records the
 * building, replaces any earlier observing job and enables the polygonal strategy under
 * GEOFENCE_REQUEST_ID; stop undoes all three. The observing job combines the geofence statuses
 * with a periodic tick, so time spent outside is checked again even when no new status arrives,
 * and each combined value goes through shouldStopPositioning. A successful stopSession tears down
 * the same state as stop. A failed one only logs, so observing goes on and the stop is tried again
 * on a later evaluation.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataManager.building.Building
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.positioningengine.common.EngineStopReason

private const val TAG = "AutomaticSessionStopper"

/**
 * Watches the polygonal geofence of the building of an automatic session and stops the session
 * once the device has stayed outside that building for the geofence stability time.
 */
internal class AutomaticSessionStopperImpl(
    private val delegate: AutomaticSessionStopper.Delegate,
    private val coroutineScope: CoroutineScope,
) : AutomaticSessionStopper {

    /**
     * These dependencies come from di by delegation and are resolved on first use, not at
     * construction.
     */
    private val logger: Logger by di.inject()
    private val timeProvider: TimeProvider by di.inject()
    private val elog: ELog by di.inject()
    private val buildingGeofenceManager: BuildingGeofenceManager by di.inject()
    private val remoteConfigManager: RemoteConfigManager by di.inject()

    /**
     * The building being watched. It is null whenever no watch is active, and then
     * shouldStopPositioning returns false at once.
     */
    var building: Building? = null
        private set

    /**
     * The coroutine that collects the combined geofence flow. null means nothing is being
     * observed, and stop then does nothing.
     */
    private var job: Job? = null

    override fun start(building: Building) {
        coroutineScope.launch {
            logger.d(TAG, "start() called with: building = ${building.id}")
            // The building is set before the observer is launched, so the first combined value
            // already sees it.
            this@AutomaticSessionStopperImpl.building = building
            // Calling start again cancels the earlier observer before launching a new one for the
            // new building.
            job?.cancel()
            job = coroutineScope.launch { observeGeofence() }
            buildingGeofenceManager.enablePolygonalStrategy(true, GEOFENCE_REQUEST_ID)
        }
    }

    override fun stop() {
        coroutineScope.launch {
            logger.d(TAG, "stop() called")
            // A second stop, or a stop before any start, returns here and leaves the geofence
            // strategy untouched.
            if (job == null) {
                return@launch
            }
            job?.cancel()
            job = null
            building = null
            buildingGeofenceManager.enablePolygonalStrategy(false, GEOFENCE_REQUEST_ID)
        }
    }

    /**
     * combine emits only after each source flow has emitted once, and then on every later emission
     * of either one. ShouldStopPositioningMapper is the transform.
     */
    private suspend fun observeGeofence() =
        combine(
            buildingGeofenceManager.polygonalStatus,
            // Ticks periodically so that the time spent outside is re-evaluated
            PeriodicTickFlow(STABILITY_CHECK_INTERVAL_MILLIS),
            ShouldStopPositioningMapper(this),
        ).collect { shouldStop ->
            if (shouldStop) {
                stopSession()
            }
        }

    /**
     * True when positioning runs in the building and its geofence status has been Outside for at
     * least the stability limit. Never true when positioning out of the building is allowed.
     */
    fun shouldStopPositioning(positions: Map<*, *>): Boolean {
        val currentBuilding = building ?: return false
        // When positioning out of the building is allowed, the session is never stopped, however
        // long the device stays outside.
        if (remoteConfigManager.realTimeConfig.positioning.allowPositioningOutOfBuilding) {
            return false
        }
        // The session stops only while the delegate reports engine state 2. Any other state, such
        // as 0 or 1, keeps it running.
        if (delegate.positioningEngineState != 2) {
            return false
        }
        // Looks for the entry whose key is a GeofenceBuilding with the watched building's id. If
        // there is no such entry, or its status is anything other than Outside, the result is
        // false.
        val status = positions.entries
            .firstOrNull { (it.key as? GeofenceBuilding)?.id == currentBuilding.id }
            ?.value as? BuildingGeofenceStatus.Outside
            ?: return false
        // With abs, the sign of the interval does not matter. Example: Outside since 10 000 ms,
        // now 40 000 ms, limit 30 000 ms gives 30 000 >= 30 000, so the session stops.
        return abs(timeProvider.timeIntervalSinceNow(status.sinceTimestampMillis)) >=
            remoteConfigManager.realTimeConfig.geofence.geofenceStabilityTimeLimitMillis
    }

    private suspend fun stopSession() {
        logger.d(TAG, "stopSession: left the building, stopping positioning")
        val result = delegate.stopSession(EngineStopReason.Custom("Left the building"))
        when (result) {
            is Outcome.Success -> {
                // BuildingIdLogParams reads the building when the log invokes it, not when it is
                // created.
                elog.i(TAG, message = "Auto-stop positioning", params = BuildingIdLogParams(this))
                // This clears the same state as stop, so a later start begins from nothing.
                job?.cancel()
                job = null
                building = null
                buildingGeofenceManager.enablePolygonalStrategy(false, GEOFENCE_REQUEST_ID)
            }
            is Outcome.Failure -> {
                // On failure the job, building and geofence strategy are left as they are, so the
                // next evaluation can call stopSession again.
                logger.e(TAG, "stopSession: failed to stop positioning", result.value)
                elog.e(
                    TAG,
                    message = "Failed to auto-stop positioning",
                    params = SessionStopErrorLogParams(result.value, this),
                )
            }
        }
    }

    /**
     * Reads the stopper's current building id each time it is invoked. The id is null once the
     * building has been cleared.
     */
    class BuildingIdLogParams(
        private val stopper: AutomaticSessionStopperImpl
    ) : () -> Map<String, Any?> {
        override fun invoke(): Map<String, Any?> =
            mapOf("buildingId" to stopper.building?.id)
    }

    class SessionStopErrorLogParams(
        private val error: SdkError,
        private val stopper: AutomaticSessionStopperImpl
    ) :
        () -> Map<String, Any?> {
        override fun invoke(): Map<String, Any?> =
            mapOf(
                "errorMessage" to error.message,
                "buildingId" to stopper.building?.id
            )
    }

    /**
     * Adapts shouldStopPositioning to combine's transform. The Unit from the tick only causes a
     * new evaluation, and its value is ignored.
     */
    class ShouldStopPositioningMapper(private val stopper: AutomaticSessionStopperImpl) :
        (Map<*, *>, Unit) -> Boolean {
        override fun invoke(positions: Map<*, *>, unit: Unit): Boolean {
            return stopper.shouldStopPositioning(positions)
        }
    }

    private companion object {
        /**
         * The interval in milliseconds given to PeriodicTickFlow, here 1 000.
         */
        private val STABILITY_CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1)
        /**
         * The same id is used in all three enablePolygonalStrategy calls, so enabling and
         * disabling apply to one request.
         */
        const val GEOFENCE_REQUEST_ID = "auto-stop-positioning"
    }
}
