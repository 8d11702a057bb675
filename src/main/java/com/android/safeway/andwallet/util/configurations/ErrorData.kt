/*
 * ErrorData carries an error code, message and token across Android process or component
 * boundaries as a Parcelable. The hand-written CREATOR rebuilds it from a Parcel, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.android.safeway.andwallet.util.configurations

import android.os.Parcel
import android.os.Parcelable

@Suppress("ParcelCreator")
data class ErrorData(val errorCode: String? = "", val errorMessage: String? = "",  val errorToken: String? = ""): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Fields go out as code, message, token. Any nullable string, including null, survives
            // the round trip.
            writeString(errorCode)
            writeString(errorMessage)
            writeString(errorToken)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorData> {
            override fun createFromParcel(source: Parcel): ErrorData {
                // Kotlin evaluates the arguments left to right, so the three reads come back in
                // the same order writeToParcel wrote them.
                return ErrorData(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<ErrorData>(size)
        }
    }
}
