/*
 * Holds a postal address plus optional longitude, latitude and reference, all as nullable strings,
 * and makes it Parcelable so it can pass between Android components. writeToParcel and
 * createFromParcel both walk the nine fields in declaration order, so the two must change
 * together.
 */
package com.gg.uma.feature.fulfillment.model

import android.os.Parcel
import android.os.Parcelable

data class SearchAddress(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val postalCode: String? = null,
    val stateCode: String? = null,
    val longitude: String?=null,
    val latitude: String?=null,
    val addressRef: String? = null
) : Parcelable {

    /**
     * Any field added, removed or reordered here must be mirrored in createFromParcel, which reads
     * values back purely by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(postalCode)
        parcel.writeString(stateCode)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
        parcel.writeString(addressRef)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For addressLine1 "1 Main St", addressLine2 "Apt 2", city "Boise", stateCode "ID" and
     * postalCode "83702", this returns "1 Main St, Apt 2\nBoise, ID 83702".
     */
    fun getFullAddress(): String {
        var address = if (!addressLine1.isNullOrEmpty()) addressLine1
        else ""

        address = if (!addressLine2.isNullOrEmpty()) "$address, $addressLine2"
        else address

        address += "\n$city, $stateCode $postalCode"

        return address
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field it needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<SearchAddress> {
        override fun createFromParcel(parcel: Parcel): SearchAddress {
            return SearchAddress(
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
        }

        override fun newArray(size: Int): Array<SearchAddress?> {
            return arrayOfNulls(size)
        }
    }
}
