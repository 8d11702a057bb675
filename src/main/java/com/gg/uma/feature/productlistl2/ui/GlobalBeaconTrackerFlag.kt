package com.gg.uma.feature.productlistl2.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/** Provides the current global-beacon tracker feature flag value. */
class GlobalBeaconTrackerFlag : () -> Boolean {
    /**
     * Queried on every call; nothing is cached here.
     */
    override fun invoke(): Boolean =
        UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
}
