package com.dornerel.mcommerce.android.model.searchentities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The ad tracking of a sponsored product or tile: its ad id, where its placement sits, and the
 * beacon URLs to call when it loads, comes into view and is clicked.
 */
@Parcelize
data class EventTracking(
    @SerializedName("adId")
    val adId: String? = null,
    @SerializedName("universalBeaconType")
    val universalBeaconType: UniversalBeaconType? = null,
    @SerializedName("beacons")
    val beacons: Beacons? = null
) : Parcelable {

    @Parcelize
    data class Beacons(
        @SerializedName("onLoadBeacon")
        val onLoadBeacon: String? = null,
        @SerializedName("onViewBeacon")
        val onViewBeacon: String? = null,
        @SerializedName("onClickBeacon")
        val onClickBeacon: String? = null
    ) : Parcelable
}
