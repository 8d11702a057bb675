/*
 * Pairs an error code with a message and makes the pair Parcelable. The enum is written by its
 * name and restored with valueOf.
 */
package com.obrelia.sdk

import android.os.Parcel
import android.os.Parcelable

data class SDKError(val code: SDKErrorCode, val message: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // createFromParcel reads these fields back in the same order: the code name first,
            // then the message.
            writeString(code.name)
            writeString(message)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SDKError> {
        override fun createFromParcel(parcel: Parcel): SDKError {
            return SDKError(SDKErrorCode.valueOf(parcel.readString()!!), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SDKError?> {
            return arrayOfNulls(size)
        }
    }
}
