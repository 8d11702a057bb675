package com.gg.uma.feature.marketplace.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/** Reads the marketplace carousel card feature flag. */
internal val isMkpCarouselCardEnabled = { UtilFeatureFlagRetriever.isMkpCarouselCardEnabled() }
