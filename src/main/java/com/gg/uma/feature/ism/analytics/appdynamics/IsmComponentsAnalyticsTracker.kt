/*
 * Measures how long each screen component takes to load and reports two metrics per outcome, a
 * count of 1 under an event key and the elapsed milliseconds under a timer key, each mirrored as a
 * debug breadcrumb. Every component keeps a nullable start timestamp. A start call records it only
 * when none is pending, and a completion call reports the time since then and clears it, so a
 * completion with no start logs nothing. Hero canvas is two-stage: the API completion logs API
 * events and stores the result keys, and the later component completion logs those keys against
 * the same start time. Service hub pairs its start time with a source label and is cleared by
 * every completion call.
 */
package com.gg.uma.feature.ism.analytics.appdynamics

import com.dornerel.mcommerce.android.util.AnalyticsModuleHelper
import com.dornerel.mcommerce.android.util.LogAdapter

class IsmComponentsAnalyticsTracker {
    /**
     * Each load timer holds the epoch-millisecond start of a pending load, or null when none is in
     * flight; only the first start before a completion counts.
     */
    private var dealsComponentLoadTimer: Long? = null
    private var weeklyAdsComponentLoadTimer: Long? = null
    private var rewardsComponentLoadTimer: Long? = null
    private var myListComponentLoadTimer: Long? = null
    /**
     * Store id recorded by the store map start call, compared on completion so results for another
     * store are dropped.
     */
    private var storeId: String? = null
    private var storeMapComponentLoadTimer: Long? = null
    private var heroCanvasLoadTimer: Long? = null
    /**
     * Event key and timer key chosen by the hero canvas API completion, consumed by the component
     * completion.
     */
    private var heroCanvasComponentResultEvent: Pair<String, String>? = null
    /**
     * Start time in milliseconds and source label, either "Cache" or the network type; public, so
     * outside code can read or reset it.
     */
    var serviceHubLoadData: Pair<Long, String>? = null


    /**
     * This function is called when the deals component load request starts
     */

    fun logDealsComponentLoadingRequestStarted() {
        // Ignoring repeat starts keeps the earliest timestamp, so the reported time covers the
        // whole load even when the request is triggered again.
        if (dealsComponentLoadTimer != null) return
        dealsComponentLoadTimer = System.currentTimeMillis()
    }

    /**
     * This function is called when the deals component loading is complete
     * @param networkType - the type of network used to load the component
     */
    fun logDealsComponentLoadingComplete(isSuccess: Boolean, networkType: String, errorMessage: String? = null) {
        // Clearing after logging means a second completion for the same load is ignored.
        dealsComponentLoadTimer?.let {
            logComponentLoadingEvent(IsmComponent.DealsComponent(), it, isSuccess, errorMessage, networkType)
            dealsComponentLoadTimer = null
        }
    }

    /**
     * This function is called when the weekly ads component load request starts
     */
    fun logWeeklyAdsComponentLoadingRequestStarted() {
        if (weeklyAdsComponentLoadTimer != null) return
        weeklyAdsComponentLoadTimer = System.currentTimeMillis()
    }

    /**
     * This function is called when the weekly ads component loading is complete
     */
    fun logWeeklyAdsComponentLoadingComplete(isSuccess: Boolean, errorMessage: String? = null) {
        weeklyAdsComponentLoadTimer?.let {
            logComponentLoadingEvent(IsmComponent.WeeklyAdsComponent(), it, isSuccess, errorMessage)
            weeklyAdsComponentLoadTimer = null
        }
    }

    fun logRewardsComponentLoadingRequestStarted() {
        if (rewardsComponentLoadTimer != null) return
        rewardsComponentLoadTimer = System.currentTimeMillis()
    }

    fun logRewardsComponentLoadingComplete(isSuccess: Boolean, networkType: String? = null, errorMessage: String? = null) {
        rewardsComponentLoadTimer?.let {
            logComponentLoadingEvent(IsmComponent.RewardsComponent(), it, isSuccess, errorMessage, networkType)
            rewardsComponentLoadTimer = null
        }
    }

    fun logMyListComponentLoadingRequestStarted() {
        if (myListComponentLoadTimer != null) return
        myListComponentLoadTimer = System.currentTimeMillis()
    }

    fun logMyListComponentLoadingComplete(isSuccess: Boolean, errorMessage: String? = null) {
        myListComponentLoadTimer?.let {
            logComponentLoadingEvent(IsmComponent.MyListComponent(), it, isSuccess, errorMessage)
            myListComponentLoadTimer = null
        }
    }

    /**
     * The same completion, reported with the network type the list was loaded over.
     */
    fun logMyListComponentLoadingComplete(isSuccess: Boolean, networkType: String, errorMessage: String?) {
        // errorMessage has no default here, so a two-argument call with a string resolves to the
        // other overload and the string is taken as the error message.
        myListComponentLoadTimer?.let {
            logComponentLoadingEvent(IsmComponent.MyListComponent(), it, isSuccess, errorMessage, networkType)
            myListComponentLoadTimer = null
        }
    }

    fun logStoreMapComponentLoadingRequestStarted(storeId: String) {
        if (storeMapComponentLoadTimer != null) return
        storeMapComponentLoadTimer = System.currentTimeMillis()
        // Updated only when no store map load is pending, so a start for another store during a
        // pending load keeps the earlier id.
        this.storeId = storeId
    }

    /**
     * This function is called when the store map component loading is complete
     * @param networkType - the type of network used to load the component
     */
    fun logStoreMapComponentLoadingComplete(storeId: String, isSuccess: Boolean, networkType: String, errorMessage: String? = null) {
        // For example, a start for store "A" then a completion for "B" returns here without
        // logging and leaves the timer set, so later starts are ignored until a completion for "A"
        // arrives.
        if (this.storeId != storeId) return

        storeMapComponentLoadTimer?.let {
            logComponentLoadingEvent(IsmComponent.StoreMapComponent(), it, isSuccess, errorMessage, networkType)
            storeMapComponentLoadTimer = null
        }
    }

    fun logHeroCanvasComponentLoadingRequestStarted() {
        if (heroCanvasLoadTimer != null) return
        heroCanvasLoadTimer = System.currentTimeMillis()
    }

    fun logHeroCanvasApiLoadingComplete(isSuccess: Boolean, networkType: String, errorMessage: String? = null) {
        heroCanvasLoadTimer?.let {
            val model = IsmComponent.HeroCanvasComponent()
            // Wifi is decided by exact comparison with "Wifi"; any other string counts as not
            // Wifi.
            val appDEvent = model.getApiResultEvent(isSuccess, networkType == "Wifi")

            logEvent(appDEvent.first, errorMessage.orEmpty())
            // The timer is not cleared here, so the component completion later measures total time
            // from the same start.
            logTimerEvent(appDEvent.second, System.currentTimeMillis() - it)

            heroCanvasComponentResultEvent = if (isSuccess) Pair(model.getSuccessEvent(networkType), model.getSuccessTimerEvent(networkType))
            else Pair(model.failedEvent, model.failedTimerEvent)
        }
    }

    fun logHeroCanvasComponentLoadingComplete() {
        heroCanvasLoadTimer?.let {
            // Without a prior API completion this returns without clearing, leaving the timer
            // pending.
            val event = heroCanvasComponentResultEvent ?: return
            logEvent(event.first)
            logTimerEvent(event.second, System.currentTimeMillis() - it)
            clearHeroCanvasLoadTimer()
        }
    }

    /**
     *  This is not like Store map where we need current selected store id and check.
     *  Here we need to consider only the first call for this service hub execution cycle.
     */
    fun logServiceHubComponentLoadingRequestStarted(isCache: Boolean, networkType: String = "") {
        if (serviceHubLoadData != null) return

        // For example, isCache false with "Cellular" stores "Cellular", while isCache false with
        // the default empty string stores "Cache".
        val typeToLoad = if (isCache || networkType.isEmpty()) "Cache" else networkType
        serviceHubLoadData = Pair(System.currentTimeMillis(), typeToLoad)
    }

    fun serviceHubCompleted(serviceHubLoadingCompletionEvent: String = "", isSuccess: Boolean,
                            apiErrorMessage : String? = null,
                            serviceLevelEvents: List<Pair<String, String?>>? = null) {
        serviceHubLoadData?.let {
            // Service-level events are logged first, each with its own message, whatever the
            // overall result.
            serviceLevelEvents?.forEach { event ->
                val eventMessage = event.second.orEmpty()
                logEvent(event.first, eventMessage)
            }

            if (isSuccess) {
                // Any label other than "Wifi" or "Cellular" is reported under the Cache key.
                val event = when (it.second) {
                    "Wifi" -> "ISM Service Hub Loading Success Wifi"
                    "Cellular" -> "ISM Service Hub Loading Success Cellular"
                    else -> "ISM Service Hub Loading Success Cache"
                }
                logEvent(event)

                // Log timer for complete service
                val timerEvent = when (it.second) {
                    "Wifi" -> "ISM Service Hub Loading Success Timer Wifi"
                    "Cellular" -> "ISM Service Hub Loading Success Timer Cellular"
                    else -> "ISM Service Hub Loading Success Timer Cache"
                }
                logTimerEvent(timerEvent, System.currentTimeMillis() - it.first)
            } else {
                // Failure logs only the caller's event key with the API error and no timer; with
                // the default empty key the count goes under an empty key.
                logEvent(serviceHubLoadingCompletionEvent, apiErrorMessage.orEmpty())
            }
        }
        // Cleared outside the let, so each completion call frees the next start to record, even if
        // no start was pending.
        serviceHubLoadData = null
    }

    private fun logComponentLoadingEvent(
        ismComponent: IsmComponent,
        startTime: Long,
        isSuccess: Boolean,
        errorMessage: String? = null,
        networkType: String? = null
    ) {
        // Elapsed time is measured at completion, from the start recorded by the matching start
        // call.
        val timeTaken = System.currentTimeMillis() - startTime
        if (isSuccess) {
            logEvent(ismComponent.getSuccessEvent(networkType))
            logTimerEvent(ismComponent.getSuccessTimerEvent(networkType), timeTaken)
        } else {
            logEvent(ismComponent.failedEvent, errorMessage.orEmpty())
            logTimerEvent(ismComponent.failedTimerEvent, timeTaken)
        }
    }

    /**
     * Timer metrics carry the duration as the value, while logEvent always reports 1 as a count.
     */
    private fun logTimerEvent(key: String, timeInMs: Long) {
        AnalyticsModuleHelper.reportMetricValue(key, timeInMs)
        logBreadcrumb(key, "Time taken: $timeInMs")
    }

    private fun logEvent(key: String, message: String = "") {
        AnalyticsModuleHelper.reportMetricValue(key, 1)
        logBreadcrumb(key, message)
    }

    private fun logBreadcrumb(key: String, message: String = "") {
        // For example, key "X" with message "503" gives "X - 503"; a blank message leaves just
        // "X".
        val finalMessage = if(message.isNotBlank()) key + " - " + message else key
        LogAdapter.debug(key, finalMessage, true)

    }

    /**
     * Resets both hero canvas fields together so a stored result cannot be reported against a
     * later start.
     */
    fun clearHeroCanvasLoadTimer() {
        heroCanvasLoadTimer = null
        heroCanvasComponentResultEvent = null
    }
}
