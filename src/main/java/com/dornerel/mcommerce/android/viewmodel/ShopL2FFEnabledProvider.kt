package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Indicates whether the shop L2 zone feature flag is enabled.
 */
internal val shopL2FFEnabled: Boolean
    get() = UtilFeatureFlagRetriever.isShopL2ZoneEnabled()
