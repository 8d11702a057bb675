package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Settings the main view model reads once at first use.
 */
object CustomSettings {

    /** Whether the shop's AEM-authored L2 zone is on (the shop L2 feature flag). */
    fun isAemL2Enable(): Boolean = UtilFeatureFlagRetriever.isShopL2ZoneEnabled()
}
