/*
 * Loads all subscriptions for the user's safe customer id in a coroutine, times the load, then
 * passes the result to handleApiResult.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.core.analytics.audit.TimerType
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.launch

fun MainActivityViewModel.fetchSnSAllSubscriptionList(up: UserPreferences) {
    viewModelScope.launch {
        startTimer("SnS all subscription load Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        val result =
            up.safeCustUuID?.let { snSUuId -> snSAllSubscriptionsUsecase.fetchSnSAllSubscriptionList(snSUuId) }
        // The timer stops before the result is handled, so it measures only the fetch.
        stopTimer("SnS all subscription load Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        handleApiResult(result, up)
    }
}
