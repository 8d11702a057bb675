/*
 * Wraps optional placement beacons read from JSON in a Parcelable, so they can be passed in a
 * Bundle or Intent.
 */
package com.gg.uma.api.model.aem_parity

import android.os.Parcelable
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SponsorshipInfo(
    @SerializedName("placementBeacons")
    val placementBeacons: PlacementBeacons? = null
) : Parcelable
