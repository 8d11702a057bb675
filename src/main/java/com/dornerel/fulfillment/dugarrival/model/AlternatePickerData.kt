/*
 * Holds an alternate picker's name, email and phone plus service, partner and pickup type strings,
 * mapped from JSON by Gson and passed between Android components as a Parcelable.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The defaults "DUG", "ABS" and "DRIVEUP" apply only when the constructor is called without those
 * arguments; the Parcel constructor passes whatever was read, so a written null stays null.
 */
data class AlternatePickerData(
    @SerializedName("altFirstName") val altFirstName: String? = null,
    @SerializedName("altLastName") val altLastName: String? = null,
    @SerializedName("altEmail") val altEmail: String? = null,
    @SerializedName("altPhone") val altPhone: String? = null,
    @SerializedName("serviceType") val serviceType: String? = "DUG",
    @SerializedName("partnerId") val partnerId: String? = "ABS",
    @SerializedName("pickupType") val pickupType: String? = "DRIVEUP"
) : Parcelable {
    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; reordering either
     * side shifts every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(altFirstName)
        parcel.writeString(altLastName)
        parcel.writeString(altEmail)
        parcel.writeString(altPhone)
        parcel.writeString(serviceType)
        parcel.writeString(partnerId)
        parcel.writeString(pickupType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR to rebuild instances, and createFromParcel delegates to the Parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<AlternatePickerData> {
        override fun createFromParcel(parcel: Parcel): AlternatePickerData {
            return AlternatePickerData(parcel)
        }

        override fun newArray(size: Int): Array<AlternatePickerData?> {
            return arrayOfNulls(size)
        }
    }
}
