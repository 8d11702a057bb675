/*
 * Carries an address through a Parcel as five nullable strings: writeToParcel writes them and the
 * Parcel constructor that CREATOR calls reads them back in field order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * The postal address of an enrolled account.
 */
data class UserAddressDetails(
    var street: String?,
    var street2: String?,
    var city: String?,
    var state: String?,
    var postalCode: String?
) : Parcelable {
    // Reads strings in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Parcel strings carry no field names, so swapping two writes, or adding a field without a
     * read in the same place, would put one field's value into another without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the constructor's read order.
        parcel.writeString(street)
        parcel.writeString(street2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(postalCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserAddressDetails> {
        override fun createFromParcel(parcel: Parcel): UserAddressDetails {
            return UserAddressDetails(parcel)
        }

        override fun newArray(size: Int): Array<UserAddressDetails?> {
            return arrayOfNulls(size)
        }
    }
}
