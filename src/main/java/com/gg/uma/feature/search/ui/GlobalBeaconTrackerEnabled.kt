/*
 * Exposes the global beacon tracker feature flag as a Boolean function, read on each call.
 */
package com.gg.uma.feature.search.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object GlobalBeaconTrackerEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }
}
