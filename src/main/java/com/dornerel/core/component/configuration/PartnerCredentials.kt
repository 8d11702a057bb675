/*
 * Holds an optional user name and password and copies both into a Parcel and back. PartnerConfig
 * writes it behind a presence flag.
 */
package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

data class PartnerCredentials(val userName: String? = null, val password: String? = null) :
    Parcelable {
    /**
     * Reads userName and then password, matching the write order, and either may come back null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(password)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerCredentials> =
            object : Parcelable.Creator<PartnerCredentials> {
                override fun createFromParcel(p: Parcel) : PartnerCredentials {
                    return PartnerCredentials(p)
                }
                override fun newArray(size: Int): Array<PartnerCredentials?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
