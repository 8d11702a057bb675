/*
 * Starts positioning automatically once the device has stayed inside a building geofence long
 * enough with a precise enough fix. start() launches a coroutine that combines the geofence
 * manager's polygonal statuses with a one-second ticker, keeps the qualifying buildings and asks
 * the delegate to start positioning for the first one. An optional timeout coroutine later stops
 * positioning and shuts the observer down. The geofence and timeout jobs double as the active
 * flag, so each must be cleared when its work ends.
 */
package me.lanleza.ipssdk.realtime.ips.automatic

import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.time.TimeProvider
import me.lanleza.internal.services.dataModel.positioning.PositioningConfig
import me.lanleza.internal.services.elog.ELog
import me.lanleza.internal.services.geofence.BuildingGeofenceManager
import me.lanleza.internal.services.geofence.models.BuildingGeofenceStatus
import me.lanleza.internal.services.geofence.models.GeofenceBuilding
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.remoteconfig.RemoteConfigManager
import me.lanleza.ipssdk.realtime.utils.models.Position
import me.lanleza.positioningengine.common.EngineStopReason

private const val TAG = "AutomaticPositioner"

@Suppress("UnusedPrivateMember")
internal class AutomaticPositioningStarterImpl(
    private val delegate: AutomaticPositioningStarter.Delegate,
    private val coroutineScope: CoroutineScope,
) : AutomaticPositioningStarter {

    private val logger: Logger by di.inject()
    private val timeProvider: TimeProvider by di.inject()
    private val elog: ELog by di.inject()
    private val buildingGeofenceManager: BuildingGeofenceManager by di.inject()
    private val remoteConfigManager: RemoteConfigManager by di.inject()
    private val positioningConfig: PositioningConfig
        get() = remoteConfigManager.realTimeConfig.positioning

    private var geofenceJob: Job? = null
    private var timeoutJob: Job? = null
    /**
     * start() and stop() use this to ignore repeated calls.
     */
    private val isActive: Boolean
        get() = geofenceJob != null || timeoutJob != null

    /**
     * Set by stop(disableForUserSession = true) or by the timeout, and cleared only by reset();
     * while set, qualifying geofences are ignored.
     */
    private var disabledForUserSession: Boolean = false
    /**
     * Absolute deadline that disable() sets to the current time plus the requested duration and
     * reset() puts back to zero.
     */
    private var disabledUntilMillis = 0L

    /**
     * A building qualifies only if the status is Inside, the time since entry meets the stability
     * limit, and accuracy is strictly below the configured maximum. For example, with a 10000 ms
     * limit and a 20 m maximum, an entry 12 s ago at 15 m accuracy qualifies, but an entry 8 s ago
     * or an accuracy of 20 m does not.
     */
    private fun isAutoStartCandidate(status: BuildingGeofenceStatus) =
        status is BuildingGeofenceStatus.Inside &&
            abs(timeProvider.timeIntervalSinceNow(status.sinceTimestampMillis)) >=
            remoteConfigManager.realTimeConfig.geofence.geofenceStabilityTimeLimitMillis &&
            status.location.horizontalAccuracy < positioningConfig.maximumLocationAccuracyToAutoStartMeters

    /**
     * Never returns on its own because the ticker never completes, so cancelling geofenceJob is
     * the only way to end it. Each tick re-runs the filter, so a recently entered building becomes
     * a candidate once enough time passes, even without a new status.
     */
    private suspend fun observeGeofence() =
        combine(
            buildingGeofenceManager.polygonalStatus,
            // Ticks periodically so that geofence stability is re-evaluated over time
            flow {
                while (true) {
                    emit(Unit)
                    delay(STABILITY_CHECK_INTERVAL_MILLIS)
                }
            },
        ) { statuses, _ ->
            statuses
                .filterValues { isAutoStartCandidate(it) }
                .mapValues { it.value as BuildingGeofenceStatus.Inside }
        }.collect { buildingGeofences ->
            onNewBuildingGeofences(buildingGeofences)
        }

    /**
     * Called on every combined emission, so about once a second; the early returns keep it from
     * starting a second session. Only the first building in the map is tried.
     */
    private suspend fun onNewBuildingGeofences(buildingGeofences: Map<GeofenceBuilding, BuildingGeofenceStatus.Inside>) {
        logger.d(TAG, "onNewBuildingGeofences() called with: buildingGeofences = $buildingGeofences")
        if (disabledForUserSession) {
            logger.d(TAG, "automatic positioning is stopped for this user session")
            return
        }
        val disableRemainingTimeMillis = timeProvider.timeIntervalSinceNow(disabledUntilMillis)
        if (disableRemainingTimeMillis <= 0) {
            logger.d(TAG, "automatic positioning is temporarily disabled for another ${TimeUnit.MILLISECONDS.toSeconds(disableRemainingTimeMillis)} seconds")
            return
        }
        if (delegate.connectionState == 0) {
            logger.d(TAG, "checkIfCanStartCalibration: Don't position as we are offline")
            return
        }

        if (delegate.positioningEngineState == 2) {
            logger.d(TAG, "Engine is already positioning")
            return
        }
        logger.d(TAG, "canStartAutoPositioning: canStartAutoPositioning - true")
        val buildingGeofence = buildingGeofences.keys.firstOrNull()
        if (buildingGeofence == null) {
            logger.d(TAG, "onNewBuildingGeofences: no valid positioning targets")
            return
        }
        // A failure is only logged and never retried here, but the next emission tries again if
        // the conditions still hold.
        val originalSessionId = delegate.startPositioning(buildingGeofence.id)
        when (originalSessionId) {
            is Outcome.Success -> {
                // The timeout is armed only when the config treats automatic positioning as part
                // of calibration; otherwise the session runs until something else stops it.
                if (positioningConfig.isAutomaticPositioningPartOfCalibration) {
                    startTimeoutTimer(buildingGeofence.id)
                }
                elog.i(
                    TAG,
                    message = "Auto-start positioning",
                    params = BuildingGeofenceLogParams(buildingGeofence),
                )
            }
            is Outcome.Failure -> {
                val error = originalSessionId.value
                logger.e(TAG, "onNewBuildingGeofences: failed to automatically start positioning at $buildingGeofence", error)
                elog.e(
                    TAG,
                    message = "Failed to auto-start positioning",
                    params = AutoStartFailureLogParams(error, buildingGeofence),
                )
            }
        }
    }

    /**
     * Cancels any previous job before replacing it, so at most one observer is tracked. Passing
     * null only cancels and clears it.
     */
    private fun setGeofenceJob(job: Job?) {
        geofenceJob?.cancel()
        geofenceJob = job
    }

    private fun setTimeoutJob(job: Job?) {
        timeoutJob?.cancel()
        timeoutJob = job
    }

    /**
     * Runs in a launched coroutine, so it takes effect after this call returns. A later call
     * overwrites the earlier deadline instead of extending it.
     */
    override fun disable(forMillis: Long) {
        coroutineScope.launch {
            logger.d(TAG, "disable() called with: forMillis = $forMillis")
            disabledUntilMillis = timeProvider.currentTimeMillis + forMillis
        }
    }

    /**
     * Clears both kinds of suppression but leaves any running observer or timeout untouched.
     */
    override fun reset() {
        coroutineScope.launch {
            logger.d(TAG, "reset() called")
            disabledForUserSession = false
            disabledUntilMillis = 0L
        }
    }

    override fun start() {
        coroutineScope.launch {
            logger.d(TAG, "start() called")
            if (isActive) {
                logger.d(TAG, "start: already active. doing nothing...")
                return@launch
            }
            setGeofenceJob(
                coroutineScope.launch {
                    observeGeofence()
                },
            )
            buildingGeofenceManager.enablePolygonalStrategy(true, GEOFENCE_REQUEST_ID)
        }
    }

    /**
     * When not active, the call does nothing and disableForUserSession is ignored. Otherwise it
     * cancels the timeout and the observer and disables the strategy. It stops positioning only if
     * a reason is given, so a null reason leaves a running session alone.
     */
    override fun stop(stopPositioningReason: EngineStopReason?, disableForUserSession: Boolean) {
        coroutineScope.launch {
            logger.d(TAG, "stop() called with: stopPositioningReason = $stopPositioningReason, disableForUserSession = $disableForUserSession")
            if (!isActive) {
                logger.d(TAG, "stop: not active. doing nothing...")
                return@launch
            }
            if (disableForUserSession) {
                this@AutomaticPositioningStarterImpl.disabledForUserSession = true
            }
            setTimeoutJob(null)
            setGeofenceJob(null)
            buildingGeofenceManager.enablePolygonalStrategy(false, GEOFENCE_REQUEST_ID)
            stopPositioningReason?.let { delegate.stopPositioning(it) }
        }
    }

    /**
     * Because the new job replaces the old one through setTimeoutJob, any earlier timer is
     * cancelled and each successful auto-start restarts the countdown.
     */
    private fun startTimeoutTimer(buildingId: String) {
        logger.d(TAG, "startTimeoutTimer() called")
        setTimeoutJob(
            coroutineScope.launch {
                AutomaticPositioningTimeoutAction(
                    starter = this@AutomaticPositioningStarterImpl,
                    buildingId = buildingId,
                ).run()
            },
        )
    }

    private class AutomaticPositioningTimeoutAction(
        private val starter: AutomaticPositioningStarterImpl,
        private val buildingId: String
    ) {

        /**
         * Runs inside timeoutJob itself, which is why it nulls that field directly: calling
         * setTimeoutJob would cancel the coroutine that is doing this cleanup. If stop() cancels
         * the job during the delay, none of the later steps run.
         */
        suspend fun run() {
            delay(starter.positioningConfig.automaticPositioningTimeoutMillis)
            // Set before stopping, so the observer, which stays alive until setGeofenceJob below,
            // ignores qualifying geofences in the meantime.
            starter.disabledForUserSession = true
            starter.logger.d("AutomaticPositioner", "automatic positioning timeout")
            val reason = EngineStopReason.AutomaticPositioningTimeout(
                starter.positioningConfig.automaticPositioningTimeoutMillis
            )
            starter.delegate.stopPositioning(reason)
            val lastPosition = starter.delegate.lastKnownPosition
            starter.elog.i(
                "AutomaticPositioner",
                "Automatic positioning timeout",
                TimeoutLogParams(buildingId, lastPosition)
            )
            // Drops the timeout reference, cancels the geofence observer and disables the strategy.
            starter.timeoutJob = null
            starter.setGeofenceJob(null)
            starter.buildingGeofenceManager.enablePolygonalStrategy(false, GEOFENCE_REQUEST_ID)
        }

        /**
         * Captures the last known position at the moment of timeout. When there is no position, it
         * logs 0.0 for lock progress and traveled distance and null for the floor order.
         */
        private class TimeoutLogParams(
            private val buildingId: String,
            private val lastKnownPosition: Position?,
        ) : () -> Map<String, Any?> {

            override fun invoke(): Map<String, Any?> {
                return mapOf(
                    "buildingId" to buildingId,
                    "lockProgress" to (lastKnownPosition?.lockProgress ?: 0.0),
                    "floorOrder" to lastKnownPosition?.floorOrder,
                    "traveledDistance" to (lastKnownPosition?.travelDistance ?: 0.0)
                )
            }

        }

    }

    private companion object {
        private val STABILITY_CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1)
        /**
         * The same id is used for every enable and disable of the polygonal strategy, so they
         * refer to one request.
         */
        const val GEOFENCE_REQUEST_ID = "auto-start-positioning"
    }
}
