/*
 * Tracks one automatic in-store-mode entry or exit attempt, reporting each step as a metric with
 * value 1 plus a debug log. create() picks the entry or exit event names from whether the user is
 * already in ISM and stores the new tracker as the companion's current instance; the constructor
 * then logs the start event. Callers report later steps through getInstance(), and each event name
 * is reported at most once per operation. The first terminal event, whether a failure or a
 * success, resets the logged set and clears the current instance, and a successful entry also
 * reports the time elapsed since construction.
 */
package com.gg.uma.feature.ism.analytics.appdynamics

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter

/**
 * This class orchestrates timer for successful Auto ISM Entry Or Exit Flow
 * and report metrics on failures help to understand the magnitude of a problem
 */
class AutoIsmEntryExitAppDTracker private constructor(
    val initialIsmState: Boolean,
    private val tags: AutoIsmTags
) {
    /**
     * Event names already reported in this operation. logEvent relies on add() returning false to
     * drop repeats, and clear() empties the set.
     */
    private val loggedTags = HashSet<String>()
    /**
     * Captured at construction, so the entry timer measures from create() to the success event.
     */
    private val autoIsmOperationStartTimeInMs = System.currentTimeMillis()

    /**
     * Initializers and init blocks run in declaration order. This block comes after loggedTags so
     * the set exists when logEvent runs; moving it above the fields would hit an uninitialized
     * set.
     */
    init {
        logEvent(tags.autoIsmStart)
    }

    /**
     * Holds the event names for one direction. The step methods read only from this set, so the
     * same method serves both entry and exit.
     */
    data class AutoIsmTags(
        val autoIsmStart: String,
        val locationPermissionGranted: String,
        val locationPermissionDenied: String,
        val locationAcquired: String,
        val locationCouldNotBeAcquired: String,
        val slocApiCalled: String,
        val slocApiCallSuccess: String,
        val slocApiCallFailed: String,
        val slocApiNoStoresFound: String,
        val userWithinGeofence: String,
        val userNotWithinGeofence: String,
        val userInIsmWithManualEntry: String,
        val hasActiveDugOrder: String,
        val bannerMismatch: String,
        val appGoesToBackground: String,
        val autoIsmOperationSuccess: String,
    )

    companion object {
        /**
         * Holds the latest tracker. create() overwrites it and clear() nulls it after a terminal
         * event, so getInstance() returns null once an operation has ended.
         */
        private var current: AutoIsmEntryExitAppDTracker? = null
        fun getInstance(): AutoIsmEntryExitAppDTracker? = current

        /**
         * isInIsm true means the user is already in ISM, so this run tracks an exit; false tracks
         * an entry. A new call replaces any unfinished tracker without reporting anything for it.
         */
        fun create(isInIsm: Boolean): AutoIsmEntryExitAppDTracker {
            val tags = getTags(isInIsm)
            return AutoIsmEntryExitAppDTracker(isInIsm, tags).also {
                current = it
            }
        }

        private fun getTags(isInIsm: Boolean): AutoIsmTags {
            return if (isInIsm) {
                // In the exit set, the no-stores-found, active order and banner mismatch names are
                // left blank. slocApiCallComplete checks for the blank name, and the two
                // entry-only methods check initialIsmState.
                AutoIsmTags(
                    AUTO_ISM_EXIT_START,
                    AUTO_ISM_EXIT_LOCATION_PERMISSION_GRANTED,
                    AUTO_ISM_EXIT_LOCATION_PERMISSION_DENIED,
                    AUTO_ISM_EXIT_LOCATION_ACQUIRED,
                    AUTO_ISM_EXIT_LOCATION_COULD_NOT_BE_ACQUIRED,
                    AUTO_ISM_EXIT_SLOC_API_CALLED,
                    AUTO_ISM_EXIT_SLOC_API_CALL_SUCCESS,
                    AUTO_ISM_EXIT_SLOC_API_CALL_FAILED,
                    "",
                    AUTO_ISM_EXIT_USER_WITHIN_GEOFENCE,
                    AUTO_ISM_EXIT_USER_NOT_WITHIN_GEOFENCE,
                    AUTO_ISM_EXIT_USER_ON_ISM_WITH_MANUAL_ENTRY,
                    "",
                    "",
                    AUTO_ISM_EXIT_APP_GOES_TO_BACKGROUND,
                    AUTO_ISM_EXIT_OPERATION_SUCCESS
                )
            } else {
                // The entry set fills every field, so each step method has a reportable event in
                // this direction.
                AutoIsmTags(
                    AUTO_ISM_ENTRY_START,
                    AUTO_ISM_ENTRY_LOCATION_PERMISSION_GRANTED,
                    AUTO_ISM_ENTRY_LOCATION_PERMISSION_DENIED,
                    AUTO_ISM_ENTRY_LOCATION_ACQUIRED,
                    AUTO_ISM_ENTRY_LOCATION_COULD_NOT_BE_ACQUIRED,
                    AUTO_ISM_ENTRY_SLOC_API_CALLED,
                    AUTO_ISM_ENTRY_SLOC_API_CALL_SUCCESS,
                    AUTO_ISM_ENTRY_SLOC_API_CALL_FAILED,
                    AUTO_ISM_ENTRY_SLOC_API_NO_STORES_FOUND,
                    AUTO_ISM_ENTRY_USER_WITHIN_GEOFENCE,
                    AUTO_ISM_ENTRY_USER_NOT_WITHIN_GEOFENCE,
                    AUTO_ISM_ENTER_USER_ON_ISM_WITH_MANUAL_ENTRY,
                    AUTO_ISM_ENTRY_HAS_ACTIVE_DUG_ORDER,
                    AUTO_ISM_ENTRY_BANNER_MISMATCH,
                    AUTO_ISM_ENTRY_APP_GOES_TO_BACKGROUND,
                    AUTO_ISM_ENTRY_OPERATION_SUCCESS
                )
            }
        }

        // Event names to monitor auto ism
        // Start
        private const val AUTO_ISM_ENTRY_START = "Auto ISM Entry Operations Start"
        private const val AUTO_ISM_EXIT_START = "Auto ISM Exit Operations Start"

        // Location Permission
        private const val AUTO_ISM_ENTRY_LOCATION_PERMISSION_GRANTED =
            "Auto ISM Entry Location Permission Granted"
        private const val AUTO_ISM_EXIT_LOCATION_PERMISSION_GRANTED =
            "Auto ISM Exit Location Permission Granted"
        private const val AUTO_ISM_ENTRY_LOCATION_PERMISSION_DENIED =
            "Auto ISM Entry Location Permission Denied"
        private const val AUTO_ISM_EXIT_LOCATION_PERMISSION_DENIED =
            "Auto ISM Exit Location Permission Denied"

        // Location Acquisition
        private const val AUTO_ISM_ENTRY_LOCATION_ACQUIRED = "Auto ISM Entry Location Acquired"
        private const val AUTO_ISM_EXIT_LOCATION_ACQUIRED = "Auto ISM Exit Location Acquired"
        private const val AUTO_ISM_ENTRY_LOCATION_COULD_NOT_BE_ACQUIRED =
            "Auto ISM Entry Location Could Not Be Acquired"
        private const val AUTO_ISM_EXIT_LOCATION_COULD_NOT_BE_ACQUIRED =
            "Auto ISM Exit Location Could Not Be Acquired"

        // SLOC API Call
        private const val AUTO_ISM_ENTRY_SLOC_API_CALLED = "Auto ISM Entry SLOC API Called"
        private const val AUTO_ISM_EXIT_SLOC_API_CALLED = "Auto ISM Exit SLOC API Called"
        private const val AUTO_ISM_ENTRY_SLOC_API_CALL_SUCCESS = "Auto ISM Entry SLOC API Call Success"
        private const val AUTO_ISM_EXIT_SLOC_API_CALL_SUCCESS = "Auto ISM Exit SLOC API Call Success"
        private const val AUTO_ISM_ENTRY_SLOC_API_CALL_FAILED = "Auto ISM Entry SLOC API Call Failed"
        private const val AUTO_ISM_EXIT_SLOC_API_CALL_FAILED = "Auto ISM Exit SLOC API Call Failed"
        private const val AUTO_ISM_ENTRY_SLOC_API_NO_STORES_FOUND = "Auto ISM Entry SLOC API Call No Stores Found"

        // GeoFence
        private const val AUTO_ISM_ENTRY_USER_WITHIN_GEOFENCE = "Auto ISM Entry User Within Geofence"
        private const val AUTO_ISM_EXIT_USER_WITHIN_GEOFENCE = "Auto ISM Exit User Within Geofence"
        private const val AUTO_ISM_ENTRY_USER_NOT_WITHIN_GEOFENCE = "Auto ISM Entry User Not Within Geofence"
        private const val AUTO_ISM_EXIT_USER_NOT_WITHIN_GEOFENCE = "Auto ISM Exit User Not Within Geofence"

        // Other Failures
        private const val AUTO_ISM_ENTER_USER_ON_ISM_WITH_MANUAL_ENTRY = "Auto ISM Entry User already entered ISM with manual entry before the auto ism entry flow is completed"
        private const val AUTO_ISM_EXIT_USER_ON_ISM_WITH_MANUAL_ENTRY = "Auto ISM Exit Failed as user is on ISM with manual entry"
        private const val AUTO_ISM_ENTRY_HAS_ACTIVE_DUG_ORDER = "Auto ISM Entry Did not happen due to an Active DUG Order"
        private const val AUTO_ISM_ENTRY_BANNER_MISMATCH = "Auto ISM Entry Failed due to Banner Mismatch"
        private const val AUTO_ISM_ENTRY_APP_GOES_TO_BACKGROUND = "Auto ISM Entry Interrupted due to app going background"
        private const val AUTO_ISM_EXIT_APP_GOES_TO_BACKGROUND = "Auto ISM Exit Interrupted due to app going background"

        // Auto Ism Operation Success
        private const val AUTO_ISM_ENTRY_OPERATION_SUCCESS = "Auto ISM Entry Operation Success"
        private const val AUTO_ISM_EXIT_OPERATION_SUCCESS = "Auto ISM Exit Operation Success"

        // Timer Tag
        private const val AUTO_ISM_ENTRY_TIMER_TAG = "Auto ISM Entry Time Taken"

        // Operation State
        private const val OPERATION_SUCCESS: Byte = 1
        /**
         * Passing either state to logEvent marks an event as terminal. Only OPERATION_SUCCESS also
         * reports the entry timer.
         */
        private const val OPERATION_FAILED: Byte = 0
    }

    /**
     * A denial is terminal and ends the operation. A grant is an intermediate step.
     */
    fun locationPermissionGranted(granted: Boolean) {
        if (granted) {
            logEvent(tags.locationPermissionGranted)
        } else {
            logEvent(tags.locationPermissionDenied, operationState = OPERATION_FAILED)
        }
    }

    /**
     * Same pattern as the permission step: failing to get a location ends the operation.
     */
    fun locationAcquired(acquired: Boolean) {
        if (acquired) {
            logEvent(tags.locationAcquired)
        } else {
            logEvent(tags.locationCouldNotBeAcquired, operationState = OPERATION_FAILED)
        }
    }

    fun slocApiCalled() {
        logEvent(tags.slocApiCalled)
    }

    /**
     * A failure whose error equals NO_STORES_FOUND, ignoring case, gets its own event when the
     * direction has one. For an exit it falls back to the generic failed event with the error
     * appended. For example, an exit with "no_stores_found" logs "Auto ISM Exit SLOC API Call
     * Failed - no_stores_found".
     */
    fun slocApiCallComplete(isResponseSuccess: Boolean, error: String = "") {
        if (isResponseSuccess) {
            logEvent(tags.slocApiCallSuccess)
        } else if (error.equals("NO_STORES_FOUND", ignoreCase = true) && tags.slocApiNoStoresFound.isNotEmpty()) {
            logEvent(tags.slocApiNoStoresFound, error, OPERATION_FAILED)
        } else {
            logEvent(tags.slocApiCallFailed, error, OPERATION_FAILED)
        }
    }

    fun userWithinGeofence(userInsideGeofence: Boolean) {
        // Which geofence result counts as the failure flips with direction. For an exit, being
        // inside the geofence is the terminal failure; for an entry, being outside is.
        if (initialIsmState) { // Auto Ism Exit
            if (userInsideGeofence) {
                logEvent(tags.userWithinGeofence, operationState = OPERATION_FAILED)
            } else {
                logEvent(tags.userNotWithinGeofence)
            }
        } else {    // Auto Ism Entry
            if (userInsideGeofence) {
                logEvent(tags.userWithinGeofence)
            } else {
                logEvent(tags.userNotWithinGeofence, operationState = OPERATION_FAILED)
            }
        }
    }

    /**
     * Terminal in both directions. Each direction uses its own message.
     */
    fun userOnIsmWithManualEntry() {
        logEvent(tags.userInIsmWithManualEntry, operationState = OPERATION_FAILED)
    }

    fun hasActiveDugOrder() {
        // Only entries have this event, so for an exit the call does nothing and the operation
        // stays open.
        if (!initialIsmState) {
            logEvent(tags.hasActiveDugOrder, operationState = OPERATION_FAILED)
        }
    }

    /**
     * Entry-only for the same reason as hasActiveDugOrder.
     */
    fun bannerMismatched() {
        if (!initialIsmState) {
            logEvent(tags.bannerMismatch, operationState = OPERATION_FAILED)
        }
    }

    /**
     * Treated as a terminal failure, so a later success call on a fresh lookup finds no current
     * tracker.
     */
    fun appGoesToBackground() {
        logEvent(tags.appGoesToBackground, operationState = OPERATION_FAILED)
    }

    /**
     * Success is reported only when the ISM state actually changed. If currentlyInIsm equals the
     * initial state, nothing is logged and the tracker stays current.
     */
    fun autoIsmOperationSuccess(currentlyInIsm: Boolean) {
        val isStateChanged = currentlyInIsm != initialIsmState
        if (isStateChanged) {
            logEvent(tags.autoIsmOperationSuccess, operationState = OPERATION_SUCCESS)
        }
    }

    private fun logEvent(event: String, errorMessage: String = "", operationState: Byte? = null) {
        // Only report if event was not reported before for this operation
        if (!loggedTags.add(event)) {
            return
        }

        // For example, event "X" with error "timeout" becomes "X - timeout". A blank or
        // whitespace-only error leaves just the event name.
        val message = if (errorMessage.isNotBlank()) "$event - $errorMessage" else event

        // Report AppD Metric
        AnalyticsModuleHelper.reportMetricValue(event, 1)

        // Log Event
        LogAdapter.debug(event, message, true)

        // For final events like Success & Failure while Entry & Exit, stop timer and clear logged tags to reset state
        operationState?.let {
            // Any non-null state is terminal. For a success on entry, a tracker created at 1000 ms
            // that succeeds at 3500 ms reports 2500 under the entry timer tag.
            if (operationState == OPERATION_SUCCESS) {
                // Exits still report the success metric above, but they report no duration.
                if (!initialIsmState) { // report timer on entry only
                    val duration = System.currentTimeMillis() - autoIsmOperationStartTimeInMs
                    AnalyticsModuleHelper.reportMetricValue(AUTO_ISM_ENTRY_TIMER_TAG, duration)
                }
            }
            // Reset
            clear()
        }
    }

    /**
     * Empties the dedup set and drops the companion reference, so getInstance() returns null until
     * the next create().
     */
    private fun clear() {
        loggedTags.clear()
        current = null
    }
}
