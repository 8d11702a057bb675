/*
 * Times wayfinder map loads and product pin plots, reporting counts and millisecond durations as
 * metrics and writing each one to the debug log. A start call records the current time. The
 * matching complete or error call computes the elapsed time, reports it and clears the start time,
 * so a complete or error without a pending start reports nothing. All callers share one instance
 * that holds this state.
 */
package com.gg.uma.feature.wayfinder.helper

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.isNull

class MapLoadTracker private constructor() {
    companion object {
        private const val WAYFINDER_LOAD_MAP_ATTEMPT_METRIC =
            "Wayfinder Load Map Attempt Metric"
        private const val WAYFINDER_LOAD_MAP_SUCCESS_METRIC = "Wayfinder Load Map Success Metric"
        private const val WAYFINDER_LOAD_MAP_SUCCESS_TIMER_METRIC =
            "Wayfinder Load Map Success Timer Metric"
        private const val WAYFINDER_LOAD_MAP_FAILURE_METRIC =
            "Wayfinder Load Map Failure Metric"
        private const val WAYFINDER_LOAD_MAP_FAILURE_TIMER_METRIC =
            "Wayfinder Load Map Failure Timer Metric"
        private const val WAYFINDER_LOAD_MAP_RETRY_TIMER_METRIC =
            "Wayfinder Load Map Retry Timer Metric"

        private const val WAYFINDER_PLOT_PIN_SUCCESS_METRIC =
            "Wayfinder Plot Pin Success Metric"
        const val WAYFINDER_PLOT_PIN_SUCCESS_TIMER_METRIC =
            "Wayfinder Plot Pin Success Timer Metric"
        const val WAYFINDER_PLOT_PIN_FAILED_METRIC =
            "Wayfinder Plot Pin Failed Metric"
        const val WAYFINDER_PLOT_PIN_ATTEMPT_METRIC =
            "Wayfinder Plot Pin Attempt Metric"


        /**
         * Created on first access; the private constructor leaves this as the only instance.
         */
        val instance: MapLoadTracker by lazy { MapLoadTracker() }
    }

    /**
     * Start timestamps in milliseconds, where null means no measurement is pending.
     */
    private var mapLoadStartTime: Long? = null
    private var productPinPlotTime: Long? = null
    /**
     * Set by each mapLoadStart and read only when a load succeeds.
     */
    private var isRetryAttempt: Boolean = false

    /**
     * Unlike pin plotting, a second call before completion overwrites the start time, so the
     * duration counts from the latest attempt.
     */
    fun mapLoadStart(isRetryAttempt: Boolean = false) {
        this.mapLoadStartTime = System.currentTimeMillis()
        this.isRetryAttempt = isRetryAttempt
        logEvent(WAYFINDER_LOAD_MAP_ATTEMPT_METRIC)
    }

    fun mapLoadComplete() {
        mapLoadStartTime?.let {
            // A start at 1000 and a completion at 1450 reports 450 ms.
            val timeTaken = System.currentTimeMillis() - it
            mapLoadStartTime = null

            logEvent(WAYFINDER_LOAD_MAP_SUCCESS_METRIC)
            logTimer(WAYFINDER_LOAD_MAP_SUCCESS_TIMER_METRIC, timeTaken)

            // A retry reports the same duration under an extra timer, in addition to the success
            // timer.
            if (isRetryAttempt) {
                logTimer(WAYFINDER_LOAD_MAP_RETRY_TIMER_METRIC, timeTaken)
            }
        }
    }

    fun mapLoadError(recoveryCode: Int, errorMessage: String) {
        // A failure reports one event carrying the code and message, plus a failure timer. The
        // retry flag is left alone until the next start replaces it.
        mapLoadStartTime?.let {
            val timeTaken = System.currentTimeMillis() - it
            logEvent(WAYFINDER_LOAD_MAP_FAILURE_METRIC, "Error type : $recoveryCode , Error msg : $errorMessage")
            logTimer(WAYFINDER_LOAD_MAP_FAILURE_TIMER_METRIC, timeTaken)
            mapLoadStartTime = null
        }
    }


    fun productPinPlotStart() {
        // Only the first attempt is tracked until it completes or fails
        if (!productPinPlotTime.isNull()) return
        this.productPinPlotTime = System.currentTimeMillis()
        logEvent(WAYFINDER_PLOT_PIN_ATTEMPT_METRIC)
    }

    fun productPinPlotComplete() {
        productPinPlotTime?.let {
            val timeTaken = System.currentTimeMillis() - it
            productPinPlotTime = null

            logEvent(WAYFINDER_PLOT_PIN_SUCCESS_METRIC)
            logTimer(WAYFINDER_PLOT_PIN_SUCCESS_TIMER_METRIC, timeTaken)
        }
    }

    fun productPinPlotError(recoveryCode: Int) {
        productPinPlotTime?.let {
            // Clearing the time lets the next productPinPlotStart begin a new measurement. A
            // failure reports only the event with its code, with no timer.
            productPinPlotTime = null

            logEvent(WAYFINDER_PLOT_PIN_FAILED_METRIC, "Error code : $recoveryCode")
        }
    }

    /**
     * Each event reports a metric value of 1, and the text goes only to the debug log.
     */
    private fun logEvent(key: String, value: String = "") {
        AnalyticsModuleHelper.reportMetricValue(key, 1L)
        LogAdapter.debug(key, value,true)
    }

    private fun logTimer(key: String, timeInMs: Long) {
        AnalyticsModuleHelper.reportMetricValue(key, timeInMs)
        LogAdapter.debug(key,"Time taken: $timeInMs",true)
    }
}
