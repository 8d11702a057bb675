/*
 * Tracks a single wayfinder navigation session and reports its milestones as analytics metrics and
 * debug breadcrumbs. navigationInitiated opens the session, and the calibration, positioning, path
 * plotting, exit and error callbacks log events only while it is active. The session ends on
 * navigation success or on any navigation failure, after which session events are ignored until
 * the next navigationInitiated. Walk-to-lock and manual calibration start times are kept so that
 * completion events can report elapsed milliseconds. Lock lost and lock reacquired are reported
 * whether or not a session is active.
 */
package com.gg.uma.feature.wayfinder.helper

import com.gg.uma.feature.wayfinder.viewmodel.NavFlowLocationEvent
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter

class WayFinderNavigationTrackerImpl : WayFinderNavigationTracker {
    private var isSessionActive = false
    private var isPathPlottingApplicable = false
    /**
     * Set by the first positioningStarted of a session. While non-null, a walk-to-lock is in
     * progress, and this also gates the positioning failure event.
     */
    private var walkToLockStartTimeMs: Long? = null
    /**
     * Non-null only between a calibration start and either its completion or the end of the
     * session.
     */
    private var manualCalibrationStartTimeMs: Long? = null
    companion object {
        private const val WAYFINDER_NAVIGATION_START_KEY = "Wayfinder Navigation from Store Map Start"
        private const val WAYFINDER_CALIBRATION_START_KEY = "Wayfinder Calibration Start"
        private const val WAYFINDER_CALIBRATION_COMPLETE_KEY = "Wayfinder Calibration Complete"
        private const val WAYFINDER_CALIBRATION_COMPLETE_TIMER_KEY = "Wayfinder Calibration Complete Timer"
        private const val WAYFINDER_WTL_START_KEY = "Wayfinder Walk to Lock Start"
        private const val WAYFINDER_WTL_COMPLETE_KEY = "Wayfinder Walk to Lock Complete"
        private const val WAYFINDER_WTL_COMPLETE_TIMER_KEY = "Wayfinder Walk to Lock Complete Timer"
        private const val WAYFINDER_POSITIONING_SUCCESS_KEY = "Wayfinder Positioning Success"
        private const val WAYFINDER_POSITIONING_FAILED_KEY = "Wayfinder Positioning Fail"
        private const val WAYFINDER_NAVIGATION_SUCCESS_KEY = "Wayfinder Navigation from Store Map Success"
        private const val WAYFINDER_NAVIGATION_FAILURE_KEY = "Wayfinder Navigation from Store Map Fail"
        private const val WAYFINDER_NAVIGATION_LOCK_LOST = "Wayfinder Navigation Lock Lost"
        private const val WAYFINDER_NAVIGATION_LOCK_REACQUIRED = "Wayfinder Navigation Lock Reacquired"

        //error messages
        private const val MANUAL_CALIBRATION_ABORTED = "Manual Calibration aborted by user"
        private const val WAYFINDER_EXITED = "Wayfinder session aborted"
        private const val ERROR_VALIDATING_CURRENT_STORE = "Error in validating current store"
        private const val ERROR_UNABLE_TO_FETCH_LOCATION = "Unable to get user location"
        private const val ERROR_USER_NOT_INSIDE_THE_STORE = "User is not inside the store"
        private const val ERROR_USER_NOT_IN_RIGHT_STORE = "User is not in the right store"
        private const val ERROR_USER_IN_DIFFERENT_BANNER = "User is in different banner"
    }

    /**
     * Both timers are reset before the session is activated, so start times left over from an
     * earlier unfinished session cannot be used.
     */
    override fun navigationInitiated(isPathPlottingApplicable: Boolean) {
        this.isPathPlottingApplicable = isPathPlottingApplicable
        walkToLockStartTimeMs = null
        manualCalibrationStartTimeMs = null
        isSessionActive = true
        logEvent(WAYFINDER_NAVIGATION_START_KEY)
    }

    /**
     * Byte values other than the three handled below are ignored.
     */
    override fun logManualCalibrationEvent(event: Byte) {
        if (!isSessionActive) return
        when (event) {
            // calibration started
            0.toByte() -> {
                manualCalibrationStartTimeMs = System.currentTimeMillis()
                logEvent(WAYFINDER_CALIBRATION_START_KEY)
            }

            // calibration completed
            1.toByte() -> {
                // A completion with no recorded start logs nothing. For example, a start at 1000
                // ms and a completion at 4500 ms report 3500.
                manualCalibrationStartTimeMs?.let { startTime ->
                    logEvent(WAYFINDER_CALIBRATION_COMPLETE_KEY)
                    logTimer(WAYFINDER_CALIBRATION_COMPLETE_TIMER_KEY, (System.currentTimeMillis() - startTime))
                    manualCalibrationStartTimeMs = null
                }
            }

            // calibration aborted
            2.toByte() -> {
                // An abort counts as a failure only if calibration had started, and it then ends
                // the whole session. Positioning failure is added only if a walk-to-lock was in
                // progress.
                if (this.manualCalibrationStartTimeMs != null) {
                    logPositioningFailed(MANUAL_CALIBRATION_ABORTED)
                    logWayFinderNavigationFailed(MANUAL_CALIBRATION_ABORTED)
                }
            }
        }
    }

    override fun positioningStarted() {
        // Only the first call in a session starts the timer. Repeated calls are ignored until
        // positioningSuccess or the end of the session clears it.
        if (isSessionActive && walkToLockStartTimeMs.isNull()) {
            walkToLockStartTimeMs = System.currentTimeMillis()
            logEvent(WAYFINDER_WTL_START_KEY)
        }
    }

    override fun positioningSuccess() {
        if (!isSessionActive) return
        // The walk-to-lock completion events are logged only if positioningStarted came first.
        walkToLockStartTimeMs?.let { startTime ->
            logEvent(WAYFINDER_WTL_COMPLETE_KEY)
            logTimer(WAYFINDER_WTL_COMPLETE_TIMER_KEY, (System.currentTimeMillis() - startTime))
        }
        logEvent(WAYFINDER_POSITIONING_SUCCESS_KEY)
        // When path plotting does not apply, locking the position is itself navigation success.
        // Otherwise success waits for pathPlotted.
        if (!isPathPlottingApplicable) {
            logEvent(WAYFINDER_NAVIGATION_SUCCESS_KEY)
            endSession()
        }
        // Cleared so that a later positioningStarted in the same session starts a fresh
        // walk-to-lock timer.
        walkToLockStartTimeMs = null
    }

    /**
     * Success is logged here without checking that positioning succeeded first.
     */
    override fun pathPlotted() {
        if (!isSessionActive) return
        logEvent(WAYFINDER_NAVIGATION_SUCCESS_KEY)
        endSession()
    }

    override fun wayFinderExited() {
        if (!isSessionActive) return
        logPositioningFailed(WAYFINDER_EXITED)
        logWayFinderNavigationFailed(WAYFINDER_EXITED)
    }

    /**
     * Positioning failure is reported only during a walk-to-lock. Navigation failure is always
     * reported and ends the session.
     */
    override fun onError(error: String) {
        if (!isSessionActive) return
        walkToLockStartTimeMs?.let {
            logPositioningFailed(error)
        }
        logWayFinderNavigationFailed(error)
    }

    /**
     * No session check is made here because the String overload does it. Events with no mapped
     * message log nothing and leave the session running.
     */
    override fun onError(event: NavFlowLocationEvent) {
        val error = when (event) {
            NavFlowLocationEvent.ErrorInValidatingCurrentStore -> ERROR_VALIDATING_CURRENT_STORE
            NavFlowLocationEvent.UnableToAccessLocation -> ERROR_UNABLE_TO_FETCH_LOCATION
            NavFlowLocationEvent.UserNotInRange -> ERROR_USER_NOT_INSIDE_THE_STORE
            NavFlowLocationEvent.UserInDifferentStore -> ERROR_USER_NOT_IN_RIGHT_STORE
            is NavFlowLocationEvent.UserInDifferentBanner -> ERROR_USER_IN_DIFFERENT_BANNER
            else -> null
        }
        error?.let { onError(it) }
    }

    /**
     * These go straight to the reporter instead of through logEvent, so they are sent even without
     * an active session.
     */
    override fun lockLost(){
        AnalyticsModuleHelper.reportMetricValue(WAYFINDER_NAVIGATION_LOCK_LOST, 1L)
        LogAdapter.debug(WAYFINDER_NAVIGATION_LOCK_LOST,WAYFINDER_NAVIGATION_LOCK_LOST,leaveADBreadcrumb = true)
    }

    override fun lockReacquired(){
        AnalyticsModuleHelper.reportMetricValue(WAYFINDER_NAVIGATION_LOCK_REACQUIRED, 1L)
        LogAdapter.debug(WAYFINDER_NAVIGATION_LOCK_REACQUIRED,WAYFINDER_NAVIGATION_LOCK_REACQUIRED,leaveADBreadcrumb = true)
    }

    /**
     * Every navigation failure path goes through here, so every failure ends the session.
     */
    private fun logWayFinderNavigationFailed(reason: String) {
        logEvent(WAYFINDER_NAVIGATION_FAILURE_KEY, reason)
        endSession()
    }

    /**
     * Must run before logWayFinderNavigationFailed, because endSession clears the walk-to-lock
     * time and deactivates the session.
     */
    private fun logPositioningFailed(reason: String) {
        walkToLockStartTimeMs?.let { logEvent(WAYFINDER_POSITIONING_FAILED_KEY, reason) }
    }

    /**
     * This guard turns every event into a no-op once the session has ended, which is why failure
     * logging is ordered before endSession.
     */
    private fun logEvent(key: String, message: String = "") {
        if (!isSessionActive) return
        AnalyticsModuleHelper.reportMetricValue(key, 1L)
        logBreadcrumb(key, message)
    }

    private fun logTimer(key: String, timeInMs: Long) {
        if (!isSessionActive) return
        AnalyticsModuleHelper.reportMetricValue(key, timeInMs)
        logBreadcrumb(key, "Time taken: $timeInMs")
    }

    private fun logBreadcrumb(key: String, message: String = "") {
        // A blank message leaves just the key. Otherwise the result reads, for example, "Wayfinder
        // Navigation from Store Map Fail - User is not inside the store".
        val messageText = if (message.isNotBlank()) "$key - $message" else key
        LogAdapter.debug(key, messageText, leaveADBreadcrumb = true)
    }

    private fun endSession() {
        walkToLockStartTimeMs = null
        manualCalibrationStartTimeMs = null
        isSessionActive = false
    }
}
