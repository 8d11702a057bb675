/*
 * Carries a person's details through a Parcel as seven nullable strings: writeToParcel writes them
 * in field order and CREATOR passes the Parcel to the constructor that reads them back the same
 * way.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * The personal details of an enrolled account.
 */
data class UserDetails(
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var gender: String?,
    var dob: String?,
    var memberSince: String?,
    var agreedTncVersion: String?
) : Parcelable {
    // Reads strings in declaration order.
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
        // Write order must match the constructor's read order.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(dob)
        parcel.writeString(memberSince)
        // A null field is written as a null marker and comes back as null, so empty values survive
        // the round trip.
        parcel.writeString(agreedTncVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up CREATOR by that name on a Parcelable class; newArray returns an array of
     * the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<UserDetails> {
        override fun createFromParcel(parcel: Parcel): UserDetails {
            return UserDetails(parcel)
        }

        override fun newArray(size: Int): Array<UserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
