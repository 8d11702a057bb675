/*
 * Logs whether the walk-to-lock indicator is shown, based on whether progress is null, and copies
 * non-null progress to the progress bar.
 */
package com.gg.uma.feature.wayfinder

import com.gg.uma.feature.wayfinder.helper.WayFinderAnalyticsHelper
import com.dornerel.ui.map.abwayfinder.managers.LanlezaAnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector

class WalkToLockProgressCollector(private val fragment: WayFinderFragment) : FlowCollector<Float?> {
    override suspend fun emit(value: Float?) {
        // Track walk to lock indicator visibility
        fragment.navigationViewModel.logAnalyticsEvent(
            if (value == null) LanlezaAnalyticsEvent.WALK_TO_LOCK_INDICATOR_HIDDEN
            else LanlezaAnalyticsEvent.WALK_TO_LOCK_INDICATOR_PRESENTED
        )
        value?.let {
            fragment.binding?.progressWalkToLock?.progress = value
            // Above 0.15 progress, and when showBackgroundLocationSkipModel allows it, the skip
            // prompt runs once; clearing skipModelExecuteOnce blocks repeats, so 0.2 then 0.3
            // triggers only at 0.2.
            if (value > 0.15 && fragment.showBackgroundLocationSkipModel() && fragment.skipModelExecuteOnce) {
                fragment.skipModelExecuteOnce = false
                WayFinderAnalyticsHelper.trackAction("ism-allow-location-sharing-to-save-time|view")
                fragment.skipModelADAConditions(false)
            }
        }
    }
}
