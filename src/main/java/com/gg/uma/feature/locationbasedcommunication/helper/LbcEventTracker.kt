package com.gg.uma.feature.locationbasedcommunication.helper

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.ui.map.abwayfinder.models.ProximityEvent

/**
 * This class is responsible for logging LBC related events
 */
class LbcEventTracker(val productId: String) {

    /**
     * Start of the trigger in progress, in epoch ms. Null means no trigger is open, and every
     * logging call except logLbcEventTriggered then does nothing.
     */
    private var lbcEventTriggeredStartTimer: Long? = null

    /**
     * A null timer means the trigger has already ended, so this tracker is also dropped from the
     * shared map.
     */
    private fun getLbcEventTriggeredStartTimer(): Long? {
        if (lbcEventTriggeredStartTimer == null) {
            clear()
        }
        return lbcEventTriggeredStartTimer
    }

    private fun logDistanceEvent(
        key: String,
        distance: Double? = null,
        distanceFetchFailureReason: String = ""
    ) {
        getLbcEventTriggeredStartTimer()?.let {
            // A missing distance is counted once as a fetch failure with its reason instead of
            // being reported as a metric.
            if (distance == null) {
                logEvent(LBC_DISTANCE_FETCHING_FAILED, distanceFetchFailureReason)
            } else {
                // The metric truncates toward zero (12.9 reports 12), while the breadcrumb keeps
                // 12.9.
                AnalyticsModuleHelper.reportMetricValue(key, distance.toLong())
                logBreadcrumb(key, distance.toString())
            }
        }
    }

    /**
     * Logs the event when a Location-Based Communication (LBC) event is triggered.
     * This method records the current time to measure the duration for processing the LBC event.
     * It also logs the event type, product ID, and aisle number.
     *
     * @param event The ProximityEvent object containing details about the LBC trigger.
     * @param distance The distance from the trigger point, if available.
     * @param distanceFetchFailureReason The reason for distance fetching failure, if applicable.
     */
    fun logLbcEventTriggered(
        event: ProximityEvent,
        distance: Double? = null,
        distanceFetchFailureReason: String = ""
    ) {
        // Must be set before logDistanceEvent, which does nothing without it. A new trigger
        // overwrites any open start, so pending timers restart from here.
        lbcEventTriggeredStartTimer = System.currentTimeMillis()
        val triggerType = event.triggerType
        // Read from the event, not from this tracker's own productId.
        val productId = event.productId
        val aisleLocation = event.aisleLocation
        val message =
            "TriggerType:$triggerType, ProductId:$productId, AisleNumber:$aisleLocation"
        logEvent(LBC_EVENT_IS_TRIGGERED, message)
        logDistanceEvent(
            LBC_DISTANCE_AT_TRIGGER,
            distance,
            distanceFetchFailureReason
        )
    }

    /**
     * Logs when an LBC event is displayed to the user.
     * This method calculates the time taken for the LBC deal to be exhibited and logs it.
     * It also logs the event type.
     *
     * @param key The key identifying the specific LBC event display type (e.g., in-app, local notification).
     * @param distance The distance from the trigger point when the event was displayed, if available.
     * @param distanceFetchFailureReason The reason for distance fetching failure, if applicable.
     */
    fun logLbcDisplayedEvent(
        key: String,
        distance: Double? = null,
        distanceFetchFailureReason: String = ""
    ) {
        getLbcEventTriggeredStartTimer()?.let {
            // Elapsed ms since the trigger, e.g. trigger at 1000 and display at 1450 gives 450.
            val timeTakenToDisplayLbcDeal = System.currentTimeMillis() - it
            logEvent(key)
            logTimerEvent(LBC_DEALS_DISPLAY_SUCCESSFULLY_TIMER, timeTakenToDisplayLbcDeal)

            // Only the in-app bottom sheet and local notification keys have a distance metric;
            // other display keys skip it.
            getDistanceEventKey(key)?.let { distanceEventKey ->
                logDistanceEvent(
                    distanceEventKey,
                    distance,
                    distanceFetchFailureReason
                )
            }
            // Ends the trigger, so any later display or failure call is ignored until the next
            // trigger and each trigger is reported once.
            clear()
        }
    }

    /**
     * Logs when an LBC event is not displayed.
     * This method is called when an LBC trigger occurs, but no deal is displayed for various reasons
     * (e.g., product out of stock, no matching deals, user setting).
     *
     * @param key The key identifying the reason why the LBC event was not displayed.
     */
    fun logLbcNotDisplayedEvent(key: String) {
        // No timer is logged for a deliberate non-display, only the reason count.
        getLbcEventTriggeredStartTimer()?.let {
            logEvent(key)
            clear()
        }
    }

    /**
     * Logs when an LBC event is not displayed due to an API failure during product details fetching.
     * This method records the time taken for the API call and logs the error message.
     *
     * @param errorMessage The error message received from the API failure.
     */
    fun logLbcNotDisplayedDueToApiFailureEvent(errorMessage: String) {
        getLbcEventTriggeredStartTimer()?.let {
            val timeTakenToFailApiResponse = System.currentTimeMillis() - it
            logEvent(
                LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE,
                "Error: $errorMessage"
            )
            logTimerEvent(
                LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE_TIMER,
                timeTakenToFailApiResponse
            )
            clear()
        }
    }

    /**
     * Logs the time taken for a successful product details API call related to an LBC event.
     * This helps in understanding the performance of fetching product details when an LBC is triggered.
     */
    fun logProductDetailsApiSuccess() {
        // Does not clear, because the trigger stays open for the display or not-displayed event
        // that follows and measures from the same start.
        getLbcEventTriggeredStartTimer()?.let {
            val timeTakenToSucceedApiResponse = System.currentTimeMillis() - it
            logTimerEvent(
                LBC_PRODUCT_DETAILS_API_SUCCESS_TIMER,
                timeTakenToSucceedApiResponse
            )
        }
    }

    /**
     * Logs the time taken as a metric.
     * This is a generic private method used by other more specific timer logging methods.
     *
     * @param key The key under which the time taken should be logged.
     * @param timeInMs The time taken for the operation in milliseconds.
     */
    private fun logTimerEvent(key: String, timeInMs: Long) {
        AnalyticsModuleHelper.reportMetricValue(key, timeInMs)
        logBreadcrumb(key, "Time taken: $timeInMs")
    }

    /**
     * Returns the corresponding distance event key based on the LBC displayed event key.
     *
     * This method maps specific LBC display event keys to their corresponding distance event keys.
     * It is used to determine the appropriate key for logging the distance at the time of a particular LBC display event.
     *
     * @param displayedEventKey The key representing the LBC display event.
     * @return The corresponding distance event key, or null if there is no matching distance event key.
     */
    private fun getDistanceEventKey(displayedEventKey: String): String? {
        // Maps a display key to its distance key; null means no distance is logged for that
        // display.
        return if (displayedEventKey == LBC_IN_APP_BOTTOM_SHEET_DISPLAYED) {
            LBC_DISTANCE_AT_IN_APP_NOTIFICATION_DISPLAY
        } else if (displayedEventKey == LBC_LOCAL_NOTIFICATION_DISPLAYED) {
            LBC_DISTANCE_AT_LOCAL_NOTIFICATION_DISPLAY
        } else {
            null
        }
    }

    private fun clear() {
        // Later getInstance calls for this product create a fresh tracker, while this instance
        // keeps working for anyone still holding it.
        lbcEventTrackerMap.remove(productId)
        lbcEventTriggeredStartTimer = null
    }

    companion object {

        /** Constants for specific LBC (Location-Based Communication) event keys. */
        private const val LBC_EVENT_IS_TRIGGERED = "LBC Event is triggered"
        /**
         * These strings are the reported metric and breadcrumb keys, so changing the text splits
         * their data under a new name.
         */
        private const val LBC_DEALS_DISPLAY_SUCCESSFULLY_TIMER =
            "LBC Deals Display Successfully Timer"
        private const val LBC_DISTANCE_AT_TRIGGER = "LBC Distance at Trigger"
        const val LBC_DISTANCE_AT_LOCAL_NOTIFICATION_DISPLAY =
            "LBC Distance at Local Notification Display"
        const val LBC_DISTANCE_AT_IN_APP_NOTIFICATION_DISPLAY =
            "LBC Distance at In App Notification Display"
        const val LBC_LOCAL_NOTIFICATION_DISPLAYED = "LBC Local Notification Displayed"
        const val LBC_IN_APP_BOTTOM_SHEET_DISPLAYED = "LBC In App Bottom Sheet Displayed"
        const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_HAVE_NO_DEALS =
            "LBC Not Displayed Due to Product don't have Matching Deals"
        const val LBC_NOT_DISPLAYED_DUE_TO_USER_SELECTED_DO_NOT_SHOW =
            "LBC Not Displayed Because User selected don’t show"
        const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_OUT_OF_STOCK =
            "LBC Not Displayed Due to Product Out Of Stock"
        private const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE =
            "LBC Not Displayed Due to Product Details Api Failure"
        private const val LBC_NOT_DISPLAYED_DUE_TO_PRODUCT_DETAILS_API_FAILURE_TIMER =
            "LBC Not Displayed Due to Product Details Api Failure Timer"
        const val LBC_NOT_DISPLAYED_DUE_TO_INACTIVE_DEALS =
            "LBC Not Displayed Due to InActive Deals"
        private const val LBC_DISTANCE_FETCHING_FAILED = "LBC Distance Fetching Failed"
        private const val LBC_PRODUCT_DETAILS_API_SUCCESS_TIMER =
            "LBC Product Details Api Success Timer"

        // Map to store instances of LbcEventTracker, keyed by product ID
        private val lbcEventTrackerMap = mutableMapOf<String, LbcEventTracker>()

        /**
         * Provides a lazy initialization of a shared LbcEventTracker instance for the given product ID
         */
        fun getInstance(productId: String): LbcEventTracker {
            // One tracker per product ID, kept in the map until clear() runs; a tracker that is
            // fetched but never used stays there.
            return lbcEventTrackerMap.getOrPut(productId) { LbcEventTracker(productId) }
        }

        /**
         * Logs a generic LBC Event.
         */
        fun logGenericEvent(event: GenericLbcEvents, message: String = "") {
            // Generic events need no trigger or tracker instance and are always logged.
            logEvent(event.key, message)
        }

        private fun logEvent(key: String, message: String = "") {
            // Each plain event is reported as a count of 1.
            AnalyticsModuleHelper.reportMetricValue(key, 1)
            logBreadcrumb(key, message)
        }

        private fun logBreadcrumb(key: String, message: String = "") {
            // A blank message logs the key alone; otherwise the text is "key - message".
            LogAdapter.debug(
                key,
                if (message.isBlank()) key else "$key - $message",
                true
            )
        }
    }

    /**
     * Each key is sent as the metric name, so renaming it changes what gets reported.
     */
    enum class GenericLbcEvents(val key: String) {
        REQUEST_TO_REGISTER_FOR_PROXIMITY_EVENTS("Request to register for LBC proximity events"),
        REGISTERED_FOR_LBC_PROXIMITY_EVENTS_COMPLETED("Registration of LBC proximity Events Complete"),
        REGISTERED_FOR_LBC_PROXIMITY_EVENTS_NOT_COMPLETED("Registration of LBC proximity Events Not Complete")
    }
}
