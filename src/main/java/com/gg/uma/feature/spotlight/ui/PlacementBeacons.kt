package com.gg.uma.feature.spotlight.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The ad beacons of a sponsored placement (a spotlight or a sponsored product's placement): the
 * URLs reported when the placement loads, comes into view and is clicked, and for the top and
 * bottom placements of a list.
 */
data class PlacementBeacons(
    @SerializedName("placementOnLoadBeacon") val placementOnLoadBeacon: String? = null,
    @SerializedName("placementOnViewBeacon") val placementOnViewBeacon: String? = null,
    @SerializedName("placementOnClickBeacon") val placementOnClickBeacon: String? = null,
    @SerializedName("placementOnLoadBeaconTop") val placementOnLoadBeaconTop: String? = null,
    @SerializedName("placementOnViewBeaconTop") val placementOnViewBeaconTop: String? = null,
    @SerializedName("placementOnLoadBeaconBottom") val placementOnLoadBeaconBottom: String? = null,
    @SerializedName("placementOnViewBeaconBottom") val placementOnViewBeaconBottom: String? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The fields are written in the order createFromParcel reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placementOnLoadBeacon)
        parcel.writeString(placementOnViewBeacon)
        parcel.writeString(placementOnClickBeacon)
        parcel.writeString(placementOnLoadBeaconTop)
        parcel.writeString(placementOnViewBeaconTop)
        parcel.writeString(placementOnLoadBeaconBottom)
        parcel.writeString(placementOnViewBeaconBottom)
    }

    companion object CREATOR : Parcelable.Creator<PlacementBeacons> {
        override fun createFromParcel(parcel: Parcel): PlacementBeacons = PlacementBeacons(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<PlacementBeacons?> = arrayOfNulls(size)
    }
}
