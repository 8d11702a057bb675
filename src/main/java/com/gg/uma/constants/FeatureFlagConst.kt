package com.gg.uma.constants

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/** Feature flags read by the browse screens, each one looked up from the stored flags when read. */
object FeatureFlagConst {
    val isDynamicFacetsEnabledFeatureIsOn: Boolean
        get() = UtilFeatureFlagRetriever.isDynamicFacetsEnabled()

    val isGlobalBeaconTrackerEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()

    val isPlacementBeaconEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isUniversalBeaconsEnable()

    val isAislesFeaturedCarouselEnabled: Boolean
        get() = UtilFeatureFlagRetriever.isAislesFeaturedCarouselEnabled()
}
