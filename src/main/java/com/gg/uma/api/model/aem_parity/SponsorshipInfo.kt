package com.gg.uma.api.model.aem_parity

import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.google.gson.annotations.SerializedName

/**
 * A response without placementBeacons leaves it null, so callers must check it.
 */
data class SponsorshipInfo(
    @SerializedName("placementBeacons")
    val placementBeacons: PlacementBeacons? = null
)
