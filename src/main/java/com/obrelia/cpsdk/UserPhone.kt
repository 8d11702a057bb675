package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * One phone of an enrolled account; type is e.g. MOBILE.
 */
data class UserPhone(
    var type: String?,
    var number: String?,
    var primary: String?
) : Parcelable {
    // Reads strings in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the constructor's read order.
        parcel.writeString(type)
        parcel.writeString(number)
        parcel.writeString(primary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPhone> {
        override fun createFromParcel(parcel: Parcel): UserPhone {
            return UserPhone(parcel)
        }

        override fun newArray(size: Int): Array<UserPhone?> {
            return arrayOfNulls(size)
        }
    }
}
