/*
 * Exposes the global beacon tracker feature flag as a callable Boolean supplier.
 */
package com.gg.uma.feature.browse.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

object IsGlobalBeaconTrackerEnabled : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }
}
