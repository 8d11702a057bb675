/*
 * Starts and stops background indoor positioning for a store and reports how each walk-to-lock
 * attempt turns out. startPositioning checks store eligibility and decides whether to keep,
 * replace or reuse an existing session. It then starts the PositionManager on a floor it already
 * knows or on a building it fetches. Collectors launched from init watch the PositionManager's
 * positioning state, lock state and errors. They report start, completion and failure through the
 * tracker, send each analytics tag once until cleared, and schedule a stop when the lock stays
 * lost. A separate polling job stops positioning once location is unavailable or the user is more
 * than 100 metres from the store.
 */
package com.gg.uma.feature.wayfinder.helper

import android.content.Context
import com.gg.uma.feature.wayfinder.usecase.WayFinderLoginUseCase
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.gms.location.LocationServices
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrival.utils.PermissionUtils
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.ui.map.abwayfinder.managers.BuildingManager
import com.dornerel.ui.map.abwayfinder.managers.PositionManager
import com.dornerel.ui.map.abwayfinder.utils.AppResult
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BackgroundPositionManager(
    private val buildingManager: BuildingManager,
    val positionManager: PositionManager,
    val loginUseCase: WayFinderLoginUseCase
) {

    /**
     * Reasons passed to positioningCouldNotBeStarted are appended to the metric name, so each
     * distinct reason becomes its own metric.
     */
    companion object {
        private const val UNKNOWN = "Reason unknown"
        private const val WAYFINDER_BG_WTL_START_KEY = "Wayfinder Background Walk to Lock Start"
        const val WAYFINDER_BG_WTL_DID_NOT_START_KEY = "Wayfinder Background Walk to Lock Did not Start"
        private const val WAYFINDER_BG_WTL_COMPLETE_KEY = "Wayfinder Background Walk to Lock Complete"
        private const val WAYFINDER_BG_WTL_COMPLETE_TIMER_KEY =
            "Wayfinder Background Walk to Lock Complete Timer"
        private const val WAYFINDER_BG_WTL_FAILED_KEY = "Wayfinder Background Walk to Lock Failed"
        const val USER_ENTERED_ISM_THROUGH_CHECKOUT_STORE_PICKER = "User entered ISM through checkout store picker"
        const val GPS_DISABLED = "GPS disabled"
        const val LOCATION_PERMISSION_DENIED = "Location permission denied"
        const val STORE_NOT_ELIGIBLE = "Store not eligible for wayfinder"
        const val USER_NOT_IN_ISM = "User not in ISM"
        const val USER_NOT_WITHIN_GEOFENCE = "User not within geofence"
        const val VERIFY_AND_START_BG_POSITIONING = "Verify and start background positioning"
        const val LOCATION_COULD_NOT_BE_FETCHED = "Location could not be fetched"
        const val USER_NOT_LOGGED_IN = "User not logged in"
        private const val BUILDING_DATA_COULD_NOT_BE_FETCHED = "Building data could not be fetched"
        private const val POSITIONING_STOPPED = "Positioning was stopped voluntarily"
        /**
         * After IDLE, failure is reported only after this wait, so a success or error report that
         * arrives meanwhile can clear the start time first.
         */
        private const val FAILURE_LOG_DELAY_MS = 500L
        /**
         * 90000 ms is 90 seconds of continuous LOCK_LOST before positioning is stopped.
         */
        const val STOP_POSITIONING_ON_LOCK_LOST_TIME_MS = 90000L
        private const val POSITIONING_KILLED_DUE_TO_LOCK_LOST = "Positioning Killed due to lock lost"
    }

    /**
     * Lazy, so the preferences are first read only when polling starts.
     */
    private val aemSupportPreferences: AEMSupportPreferences by lazy {
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)
    }

    /**
     * Non-null while a lock-lost stop is pending; the job sets it back to null when it finishes,
     * which allows a later one to be scheduled.
     */
    private var lockLostJob: Job? = null
    private val analyticsLogger = AnalyticsLogger()
    private val backgroundPositionTracker = WayFinderBackgroundPositionTracker()
    private var pollingUserLocationJob: Job? = null
    /**
     * Set only after this class asks the PositionManager to start, and cleared on IDLE; the state
     * collector sends walk-to-lock analytics only while it is true.
     */
    private var logBackgroundPositioningEvent = false
    /**
     * Set by the lock-lost stop and blocks startPositioning until a POSITIONING state is observed
     * again.
     */
    internal var positioningKilledDueToLockLost = false

    /**
     * The collectors begin as soon as an instance is constructed, before any start call.
     */
    init {
        observe()
    }

    /**
     * The checks run in order. For example, with store A active and a call for B, the session for
     * A is stopped. B is then neither active nor the building manager's current store, so the
     * building for B is fetched.
     */
    suspend fun startPositioning(storeId: String?, walkToLockThreshold: Double) {
        if (Utils.isStoreLinkAndMapEnabled(storeId).not()) {
            stopPositioning()
            backgroundPositionTracker.positioningCouldNotBeStarted(
                STORE_NOT_ELIGIBLE
            )
            return
        }

        if (isPositioningActiveForDifferentStore(storeId)) {
            stopPositioning()
        }

        // An active session for the same store is kept as is; a lock-lost stop blocks restarts and
        // is reported.
        if (isPositioningActiveForStore(storeId) || positioningKilledDueToLockLost) {
            if (positioningKilledDueToLockLost) {
                backgroundPositionTracker.positioningCouldNotBeStarted(
                    POSITIONING_KILLED_DUE_TO_LOCK_LOST
                )
            }
            return
        }

        // Same store but idle: reuses the floor and building already loaded, returning silently
        // without a report if either is missing.
        if (isPositioningIdleForStore(storeId)) {
            val floor = buildingManager.currentFloor.value ?: return
            val floorOrder = floor.order
            val buildingId = buildingManager.currentBuilding.value?.id ?: return
            startPositioning(buildingId, floorOrder, walkToLockThreshold)
            logBackgroundPositioningEvent = true
            return
        }

        // A null store id is passed as an empty string.
        when (val building = loginUseCase.fetchBuilding(storeId.orEmpty(), true)) {
            is AppResult.Success -> {
                // A fetched building always starts on its primary floor.
                startPositioning(building.value.id, building.value.primaryFloor.order, walkToLockThreshold)
                logBackgroundPositioningEvent = true
            }

            else -> {
                backgroundPositionTracker.positioningCouldNotBeStarted(
                    BUILDING_DATA_COULD_NOT_BE_FETCHED
                )
            }
        }
    }

    suspend fun stopPositioning() {
        // Nothing is running, so only the sent tags are cleared; this lets the next session send
        // them again.
        if (positionManager.state.isIdle()) {
            analyticsLogger.clear()
            return
        }
        // Read before stopping so it reflects the session being stopped; a stop before the lock
        // was acquired counts as a failed walk to lock.
        val isExistingPositioningStillCoolingDown = positionManager.lockState.value ==
                PositionManager.LockState.NOT_ACQUIRED
        // The stop result is discarded.
        positionManager.stopPositioning().successOrNull()
        if (isExistingPositioningStillCoolingDown) {
            backgroundPositionTracker.onPositioningFailed(POSITIONING_STOPPED)
        }
        analyticsLogger.clear()
    }

    suspend fun checkAndStopPositioning(storeId: String?) {
        // Positioning stays on only when the store is eligible and no session for another store is
        // running; an idle manager also counts as not running for another store.
        if (Utils.isStoreLinkAndMapEnabled(storeId) && !isPositioningActiveForDifferentStore(storeId)) {
            return
        }
        stopPositioning()
    }

    /**
     * Success starts timing a walk to lock; failure reports the error message, or an empty reason
     * when it has none.
     */
    private suspend fun startPositioning(buildingId: String, floorOrder: Int, walkToLockThreshold: Double) {
        when (
            val result = positionManager.startPositioning(
                buildingId,
                floorOrder,
                walkToLockThreshold
            )
        ) {
            is AppResult.Success -> backgroundPositionTracker.onPositioningStarted()
            is AppResult.Failure -> backgroundPositionTracker.positioningCouldNotBeStarted(
                result.value.message.orEmpty()
            )
        }
    }

    private fun isPositioningActiveForDifferentStore(currentStoreId: String?): Boolean {
        return positionManager.state.isPositioningActive() && currentStoreId != buildingManager.currentStoreId
    }

    private fun isPositioningActiveForStore(currentStoreId: String?): Boolean {
        return positionManager.state.isPositioningActive() && currentStoreId == buildingManager.currentStoreId
    }

    private fun isPositioningIdleForStore(currentStoreId: String?): Boolean {
        return !positionManager.state.isPositioningActive() && currentStoreId == buildingManager.currentStoreId
    }

    // Polls the last known location periodically and stops positioning once the user has left the store.
    fun verifyUserIsStillInStoreOrNot(currentStoreLatitude: Double, currentStoreLongitude: Double) {
        // Cancels any pending poll so only one is scheduled; a poll that finds the user nearby
        // reschedules by calling this method again.
        pollingUserLocationJob?.cancel()
        pollingUserLocationJob = CoroutineScope(Dispatchers.IO).launch {
            // The interval comes from preferences in minutes, e.g. 5 gives a 300000 ms wait.
            delay(TimeUnit.MINUTES.toMillis(aemSupportPreferences.getPollingDurationIntervalInMinutes().toLong()))
            if (!canAccessLocation(Settings.GetSingltone().appContext)) {
                // Calls the PositionManager directly, bypassing this class's stopPositioning, so
                // no stop failure is reported and tags are not cleared here; no further poll is
                // scheduled.
                positionManager.stopPositioning()
            } else {
                // lastLocation completes asynchronously, so its listener runs outside this
                // coroutine.
                LocationServices.getFusedLocationProviderClient(Settings.GetSingltone().appContext)
                    .lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        if (UserUtils.isIn100Meters(
                                currentStoreLatitude,
                                currentStoreLongitude,
                                location.latitude,
                                location.longitude
                            )
                        ) {
                            // Still within 100 metres: schedule the next poll.
                            verifyUserIsStillInStoreOrNot(
                                currentStoreLatitude,
                                currentStoreLongitude
                            )
                        } else {
                            // stopPositioning suspends, so it needs its own coroutine inside the
                            // listener callback.
                            CoroutineScope(Dispatchers.IO).launch {
                                positionManager.stopPositioning()
                            }
                        }
                    } else {
                        // A missing last location is treated the same as leaving the store.
                        CoroutineScope(Dispatchers.IO).launch {
                            positionManager.stopPositioning()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only ends polling; positioning itself keeps running.
     */
    fun stopPollingUserLocationJob() {
        pollingUserLocationJob?.cancel()
    }

    private fun canAccessLocation(context: Context): Boolean {
        return PermissionUtils.isDeviceLevelLocationProviderEnabled(context) &&
                PermissionUtils.hasLocationPermission(context)
    }

    /**
     * A non-null start time means an attempt is being timed; each outcome report clears it, so at
     * most one outcome is reported per start.
     */
    private class WayFinderBackgroundPositionTracker {
        private var walkToLockStartTimeMs: Long? = null

        fun onPositioningStarted() {
            // Uses GeoExt.isNull on the stored start time; only when this check passes is a new
            // start time recorded and the start metric sent.
            if (GeoExt.isNull(walkToLockStartTimeMs).not()) {
                return
            }
            walkToLockStartTimeMs = System.currentTimeMillis()
            logBreadcrumb(WAYFINDER_BG_WTL_START_KEY)
            AnalyticsModuleHelper.reportMetricValue(
                WAYFINDER_BG_WTL_START_KEY,
                1
            )
        }

        /**
         * Does nothing unless timing. For example, a start at 10000 ms and a lock at 25000 ms
         * reports 15000 as the timer metric.
         */
        fun onPositioningSuccess() {
            walkToLockStartTimeMs?.let { startTime ->
                val elapsed = System.currentTimeMillis() - startTime
                logBreadcrumb(WAYFINDER_BG_WTL_COMPLETE_KEY)
                logBreadcrumb(WAYFINDER_BG_WTL_COMPLETE_TIMER_KEY, "Time taken: $elapsed")

                AnalyticsModuleHelper.reportMetricValue(
                    WAYFINDER_BG_WTL_COMPLETE_KEY,
                    1
                )
                AnalyticsModuleHelper.reportMetricValue(
                    WAYFINDER_BG_WTL_COMPLETE_TIMER_KEY,
                    elapsed
                )
                walkToLockStartTimeMs = null
            }
        }

        /**
         * Ignored when no attempt is being timed, so repeated errors after an outcome are not
         * counted.
         */
        fun onPositioningFailed(error: String) {
            walkToLockStartTimeMs?.let {
                logBreadcrumb(WAYFINDER_BG_WTL_FAILED_KEY, error)
                AnalyticsModuleHelper.reportMetricValue(
                    WAYFINDER_BG_WTL_FAILED_KEY,
                    1
                )
                walkToLockStartTimeMs = null
            }
        }

        /**
         * Always reports, timing or not, e.g. as "Wayfinder Background Walk to Lock Did not Start
         * GPS disabled", then drops any start time.
         */
        fun positioningCouldNotBeStarted(reason: String) {
            logBreadcrumb(WAYFINDER_BG_WTL_DID_NOT_START_KEY, reason)
            AnalyticsModuleHelper.reportMetricValue(
                "$WAYFINDER_BG_WTL_DID_NOT_START_KEY $reason",
                1
            )
            walkToLockStartTimeMs = null
        }

        /**
         * Captures the current start time and reports UNKNOWN after the delay only if that same
         * value is still held. A success, error or new start in between changes it, and a null
         * start time makes the report a no-op.
         */
        fun onPositionFailedWithDelay() {
            val scheduledStartTimeMs = walkToLockStartTimeMs
            CoroutineScope(Dispatchers.Default).launch {
                delay(FAILURE_LOG_DELAY_MS)
                if (walkToLockStartTimeMs == scheduledStartTimeMs) {
                    onPositioningFailed(UNKNOWN)
                }
            }
        }

        /**
         * A blank message logs the tag alone; otherwise the log reads "tag - message".
         */
        private fun logBreadcrumb(tag: String, message: String = "") {
            LogAdapter.debug(
                tag,
                if (message.isBlank()) {
                    tag
                } else {
                    "$tag - $message"
                },
                true
            )
        }
    }

    /**
     * Schedules at most one delayed stop, and only when the omni auto pick path is enabled for the
     * stored store id. If the lock is regained within 90 seconds nothing is stopped; otherwise
     * positioning and polling end and restarts are blocked.
     */
    private fun stopPositioningOnLostLock() {
        if (lockLostJob == null && Utils.isOmniAutoPickPathEnabled(Util.userPreferences.storeId)) {
            lockLostJob = CoroutineScope(Dispatchers.IO).launch {
                delay(STOP_POSITIONING_ON_LOCK_LOST_TIME_MS)
                if (positionManager.lockState.value == PositionManager.LockState.LOCK_LOST) {
                    stopPositioning()
                    stopPollingUserLocationJob()
                    positioningKilledDueToLockLost = true
                }
                lockLostJob = null
            }
        }
    }

    private fun observe() {
        CoroutineScope(Dispatchers.Default).launch {
            // combine runs the block whenever either flow emits, using the latest of both, so
            // POSITIONING is handled again on every position update.
            positionManager.positioningState.combine(positionManager.currentPosition) { state, position ->
                when (state) {
                    PositionManager.PositioningState.POSITIONING -> {
                        // Any POSITIONING emission lifts the lock-lost block.
                        positioningKilledDueToLockLost = false
                        if (logBackgroundPositioningEvent) {
                            // A locked position reports success, which the tracker counts once per
                            // start, and sends the complete tag; otherwise the start tag is sent.
                            // Deduplication in the logger sends each tag once per session.
                            val tagToLog = if (position?.isLocked == true) {
                                backgroundPositionTracker.onPositioningSuccess()
                                "ism-background-walk-to-lock-process-complete"
                            } else {
                                "ism-background-walk-to-lock-process-start"
                            }
                            analyticsLogger.trackEvent(tagToLog)
                        }
                    }

                    PositionManager.PositioningState.IDLE -> {
                        logBackgroundPositioningEvent = false
                        analyticsLogger.clear()
                        // The session ended; a failure is reported later only if no other outcome
                        // clears the start time first.
                        backgroundPositionTracker.onPositionFailedWithDelay()
                    }

                    else -> Unit
                }
            }.collect()
        }

        // Each LOCK_LOST emission asks for a delayed stop, and requests are ignored while one is
        // pending.
        CoroutineScope(Dispatchers.Default).launch {
            positionManager.lockState.collect { lockState ->
                if (lockState == PositionManager.LockState.LOCK_LOST) {
                    stopPositioningOnLostLock()
                }
            }
        }

        CoroutineScope(Dispatchers.Default).launch {
            // Errors only count as failures while an attempt is being timed.
            positionManager.errors.collect { error ->
                backgroundPositionTracker.onPositioningFailed(error.message.orEmpty())
            }
        }
    }

    /**
     * Remembers which tags were sent since the last clear, and is shared between the collectors
     * and stopPositioning.
     */
    private class AnalyticsLogger {
        private val loggedTags = HashSet<String>()

        fun trackEvent(event: String) {
            // add returns false for a tag already present, so a repeated event is not sent until
            // clear runs.
            if (synchronized(loggedTags) { loggedTags.add(event) }) {
                val map = HashMap<DataKeys, Any>()
                map[DataKeys.ACTION] = event
                AdobeAnalytics.trackAction(
                    event,
                    map
                )
            }
        }

        /**
         * Called on stop and on IDLE so a new session can send its tags again.
         */
        fun clear() {
            synchronized(loggedTags) { loggedTags.clear() }
        }
    }
}
