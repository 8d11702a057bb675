package com.gg.uma.feature.productdetail.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Provider of the PDPx API data migration feature flag
 */
internal object IsPdpxApiDataMigrationProvider : () -> Boolean {
    /**
     * This object keeps no value, so each call reads the flag again.
     */
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isPdpxAPIDataMigrationEnabled()
    }
}
