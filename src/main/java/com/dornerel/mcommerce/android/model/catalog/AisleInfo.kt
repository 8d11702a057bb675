/*
 * Carries an item's in-store position as strings mapped from JSON keys through Gson's
 * SerializedName, and passes it between Android components as a Parcelable. The secondary
 * constructor reads the nine strings back in the order writeToParcel writes them. CREATOR builds
 * each restored instance through that constructor.
 */
package com.dornerel.mcommerce.android.model.catalog

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AisleInfo(
    var aisleLocation: String? = null,
    @SerializedName("aislePositionTxt") var aislePositionText: String? = null,
    @SerializedName("shelfXcoordinateNbr") var shelfXCoordinate: String? = null,
    @SerializedName("shelfYcoordinateNbr") var shelfYCoordinate: String? = null,
    @SerializedName("slotXcoordinateNbr") var slotXCoordinate: String? = null,
    @SerializedName("slotYcoordinateNbr") var slotYCoordinate: String? = null,
    @SerializedName("fixtureXcoordinateNbr") var fixtureXCoordinate: String? = null,
    @SerializedName("fixtureYcoordinateNbr") var fixtureYCoordinate: String? = null,
    @SerializedName("shelfDimensionDpth") var shelfDepth: String? = null
) : Parcelable {
    /**
     * Each readString maps by position to a constructor parameter, so reordering only here or only
     * in writeToParcel swaps values on restore.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(aisleLocation)
            writeString(aislePositionText)
            writeString(shelfXCoordinate)
            writeString(shelfYCoordinate)
            writeString(slotXCoordinate)
            writeString(slotYCoordinate)
            writeString(fixtureXCoordinate)
            writeString(fixtureYCoordinate)
            writeString(shelfDepth)
        }
    }

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AisleInfo> = object : Parcelable.Creator<AisleInfo> {
            override fun createFromParcel(parcel: Parcel): AisleInfo {
                return AisleInfo(parcel)
            }

            override fun newArray(size: Int): Array<AisleInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
