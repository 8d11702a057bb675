package com.gg.uma.feature.dashboard.home.viewmodel

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.reportError
import com.obdaria.core.analytics.audit.stopTimer

/**
 * Handles an error thrown by the home screen data flow in fetchDataForHomeScreen().
 */
internal fun HomeViewModel.handleFetchDataForHomeScreenError(e: Throwable) {
    // Stops the same timer the collector stops, and clears isFetchingHomeData as the collector does.
    stopTimer("TabHome View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    reportError(e)
    isFetchingHomeData = false
}
