/*
 * Each timer kind names a string resource that is formatted with the timer name to build the name
 * reported to the agent.
 */
package com.obdaria.core.analytics.audit

import androidx.annotation.StringRes
import com.obdaria.core.analytics.R

enum class TimerType(@StringRes val stringRes: Int) {
    TIME_SPENT(R.string.time_spent),
    LOADING_TIME(R.string.loading_time),
    APPDYNAMICS_NAME_ONLY(R.string.appdynamics_name_only)
}
