/*
 * Holds a postal address, filled by Gson from JSON and passed between Android components as a
 * Parcelable. writeToParcel writes the six fields as strings, and CREATOR reads them back in the
 * same order into the constructor, so both sides must stay in step.
 */
package com.dornerel.mcommerce.android.model.erumsstore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson maps either "zip" or "zipcode" to zip and either "addressLine1" or "line1" to addressLine1,
 * while addressLine2 is read only from "line2"; every field may be null.
 */
data class Address(
        @SerializedName(value = "zip", alternate = ["zipcode"])
        val zip: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName(value = "addressLine1", alternate = ["line1"])
        val addressLine1: String? = null,
        @SerializedName("state")
        val state: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("line2")
        val addressLine2: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // This write order must match the constructor parameter order used by
            // createFromParcel, or fields come back swapped.
            writeString(zip)
            writeString(city)
            writeString(addressLine1)
            writeString(state)
            writeString(country)
            writeString(addressLine2)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
