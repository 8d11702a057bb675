/*
 * Tracks one ad load cycle at a time: a start records a timestamp and logs the network type, the
 * content fetch API result is logged at most once per cycle, and the final loaded or failed
 * outcome reports elapsed time and ends the cycle. Every outcome call does nothing unless a start
 * is pending. getInstance returns one shared object, so all callers see the same cycle state,
 * while newInstance gives an independent tracker with its own timer and flag.
 */
package com.gg.uma.feature.ism.analytics.appdynamics

import com.gg.uma.util.NetworkUtil
import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.isNull

/**
 * This class is responsible for logging events related to GAM ad loading in ISM
 *
 * This class has a static instance which can be accessed by all the components in ISM in a singleton manner
 * through the getInstance() method.
 *
 * The newInstance() method creates a separate tracker with its own timer state.
 */

class IsmGamAdEventTracker private constructor() {
    companion object {
        const val ISM_GAM_AD_LOADING_REQUEST_STARTED = "ISM GAM Ad Loading Request started"
        const val ISM_GAM_AD_LOADED_SUCCESSFULLY = "ISM GAM Ad loaded Successfully"
        const val ISM_GAM_AD_LOAD_FAILED = "ISM GAM Ad load failed"
        const val ISM_GAM_AD_LOAD_FAILED_USER_EXITED_ISM = "ISM GAM Ad load failed as user exited ISM"
        /**
         * The network type string is appended directly after the trailing space to form the metric
         * key.
         */
        const val ISM_GAM_AD_LOADING_NETWORK_TYPE = "ISM GAM Ad Loading Network Type "
        const val ISM_GAM_AD_LOADING_SUCCESS_TIMER = "ISM GAM Ad Loading Success Timer"
        const val ISM_GAM_AD_LOADING_FAILURE_TIMER = "ISM GAM Ad Loading Failure Timer"
        const val ISM_GAM_AD_CONTENT_FETCH_API_SUCCESS = "Ism GAM Ad Content Fetch API Success"
        const val ISM_GAM_AD_CONTENT_FETCH_API_FAILURE = "Ism GAM Ad Content Fetch API Failure"
        const val ISM_GAM_AD_CONTENT_FETCH_SUCCESS_TIMER = "Ism GAM Ad Content Fetch Success Timer"
        const val ISM_GAM_AD_CONTENT_FETCH_FAILURE_TIMER = "Ism GAM Ad Content Fetch Failure Timer"
        /**
         * Created eagerly when the companion is initialised; getInstance always returns this same
         * object.
         */
        private val INSTANCE: IsmGamAdEventTracker = IsmGamAdEventTracker()

        fun getInstance(): IsmGamAdEventTracker {
            return INSTANCE
        }
        fun newInstance(): IsmGamAdEventTracker {
            return IsmGamAdEventTracker()
        }
    }

    /**
     * Start of the current cycle in epoch milliseconds; null means no cycle is in progress.
     */
    private var gamAdLoadStartTimer: Long? = null
    /**
     * Limits API result logging to once per cycle; reset only by clear.
     */
    private var isApiCallComplete: Boolean = false
    fun getGamAdLoadStartTimer(): Long? {
        return gamAdLoadStartTimer
    }

    fun isApiCallComplete(): Boolean {
        return isApiCallComplete
    }

    fun logGamAdLoadingRequestStartedEvent() {
        // A repeat start during a pending cycle is ignored, keeping the earliest timestamp.
        if (!isNull(gamAdLoadStartTimer)) return
        gamAdLoadStartTimer = System.currentTimeMillis()
        logEvent(ISM_GAM_AD_LOADING_REQUEST_STARTED)
        logGamAdLoadingNetworkType(NetworkUtil.getNetworkType())
    }

    private fun logGamAdLoadingNetworkType(networkType: String) {
        // An empty network type skips the network event.
        if (networkType.isEmpty()) return
        gamAdLoadStartTimer?.let {
            logEvent("$ISM_GAM_AD_LOADING_NETWORK_TYPE$networkType")
        }
    }

    fun logGamAdLoadedSuccessfullyEvent() {
        gamAdLoadStartTimer?.let {
            logEvent(ISM_GAM_AD_LOADED_SUCCESSFULLY)
            logTimerEvent(ISM_GAM_AD_LOADING_SUCCESS_TIMER, System.currentTimeMillis()-it)
            // Clearing resets both the timer and the API flag, so the next start begins a fresh
            // cycle.
            clear()
        }
    }

    fun logGamAdLoadFailedEvent() {
        gamAdLoadStartTimer?.let {
            logEvent(ISM_GAM_AD_LOAD_FAILED)
            logTimerEvent(ISM_GAM_AD_LOADING_FAILURE_TIMER, System.currentTimeMillis()-it)
            clear()
        }
    }

    fun logIsmGamAdContentFetchApiSuccess() {
        // Whichever of success or failure arrives first wins; the other is ignored until the cycle
        // is cleared, and with no pending start the flag stays unset.
        if(isApiCallComplete) return
        gamAdLoadStartTimer?.let {
            isApiCallComplete = true
            logEvent(ISM_GAM_AD_CONTENT_FETCH_API_SUCCESS)
            // Measured from the ad request start, not from when the API call began.
            logTimerEvent(ISM_GAM_AD_CONTENT_FETCH_SUCCESS_TIMER, System.currentTimeMillis()-it)
        }
    }

    fun logIsmGamAdContentFetchApiFailure(error: String) {
        if(isApiCallComplete) return
        gamAdLoadStartTimer?.let {
            isApiCallComplete = true
            logEvent(ISM_GAM_AD_CONTENT_FETCH_API_FAILURE, error)
            logTimerEvent(ISM_GAM_AD_CONTENT_FETCH_FAILURE_TIMER, System.currentTimeMillis()-it)
        }
    }

    fun logUserExitingIsmScreen() {
        gamAdLoadStartTimer?.let {
            logEvent(ISM_GAM_AD_LOAD_FAILED_USER_EXITED_ISM)
        }
        // Runs even when no cycle was pending, so exiting always leaves the tracker idle.
        clear()
    }

    private fun logTimerEvent(key: String, timeInMs: Long) {
        AnalyticsModuleHelper.reportMetricValue(key, timeInMs)
        logBreadcrumb(key, "Time taken: $timeInMs")
    }

    private fun logEvent(key: String, message: String = "") {
        AnalyticsModuleHelper.reportMetricValue(key, 1)
        logBreadcrumb(key, message)
    }

    private fun logBreadcrumb(key: String, message: String = "") {
        // Same breadcrumb format as the component tracker: "key - message", or the key alone when
        // the message is blank.
        val finalMessage = if(message.isNotBlank()) key + " - " + message else key
        LogAdapter.debug(key, finalMessage, true)
    }

    private fun clear() {
        gamAdLoadStartTimer = null
        isApiCallComplete = false
    }
}
