/*
 * Reports whether PDPX API data migration is enabled, queried from UtilFeatureFlagRetriever on
 * each call.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object PdpxApiDataMigrationEnabledProvider : () -> Boolean {
    override fun invoke(): Boolean = UtilFeatureFlagRetriever.isPdpxAPIDataMigrationEnabled()
}
