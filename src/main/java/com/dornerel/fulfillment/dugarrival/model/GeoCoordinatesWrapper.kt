/*
 * Holds an optional geometry and name that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the private parcel constructor must stay in step:
 * first a presence flag, then the nested Geometry fields, then the name.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GeoCoordinatesWrapper(
    @SerializedName("geometry")
    val geometry: Geometry? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GeoCoordinatesWrapper> {
        override fun createFromParcel(parcel: Parcel): GeoCoordinatesWrapper {
            return GeoCoordinatesWrapper(parcel)
        }

        override fun newArray(size: Int): Array<GeoCoordinatesWrapper?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the flag first, so a 0 skips the Geometry read and the next value is taken as the
     * name.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Geometry.CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing geometry, 1 a present one
        if (geometry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geometry.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
