/*
 * Holds SSO configuration values and carries them across a Parcel, with createFromParcel reading
 * each field in the same order writeToParcel writes it.
 */
package com.dornerel.authenticator.sso.config

import android.os.Parcel
import android.os.Parcelable

data class SSOSettings(val timeDuration:Long, val hostUrl: String, val loggingEnabled:Boolean = false, var applicationIdSuffix:String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeDuration)
        parcel.writeString(hostUrl)
        // The boolean travels as 1 or 0 and is read back with any nonzero value meaning true.
        parcel.writeInt(if (loggingEnabled) 1 else 0)
        parcel.writeString(applicationIdSuffix)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SSOSettings> = object : Parcelable.Creator<SSOSettings> {
            override fun createFromParcel(parcel: Parcel): SSOSettings {
                // hostUrl is always written non-null, so the !! on its read holds for data written
                // by writeToParcel.
                return SSOSettings(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SSOSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
