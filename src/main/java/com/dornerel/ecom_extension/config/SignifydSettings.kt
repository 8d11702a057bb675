/*
 * Carries the configuration used to set up device profiling and lets it pass between Android
 * components as a `Parcelable`. `SignifydUtils` reads the two timeouts as seconds and the retry
 * count as a number of retries.
 */
package com.dornerel.ecom_extension.config

import android.os.Parcel
import android.os.Parcelable

data class SignifydSettings @JvmOverloads constructor(
    val tmxConfigOrganizationId: String? = null,
    val tmxConfigFingerPrintServer: String? = null,
    val signifydTeamId: String? = null,
    val profilingConnectionTimeOut: Int = 20,
    val profilingConnectionRetryCount: Int = 2,
    val profilingTimeOut: Int = 20
) : Parcelable {
    /**
     * Reads the fields in exactly the order `writeToParcel` writes them, so reordering either side
     * scrambles the values. A null string written by `writeString` comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tmxConfigOrganizationId)
        parcel.writeString(tmxConfigFingerPrintServer)
        parcel.writeString(signifydTeamId)
        parcel.writeInt(profilingConnectionTimeOut)
        parcel.writeInt(profilingConnectionRetryCount)
        parcel.writeInt(profilingTimeOut)
    }

    /**
     * Returns 0 because the class holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignifydSettings> {
        override fun createFromParcel(parcel: Parcel): SignifydSettings {
            return SignifydSettings(parcel)
        }

        override fun newArray(size: Int): Array<SignifydSettings?> {
            return arrayOfNulls(size)
        }
    }
}
