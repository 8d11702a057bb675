package com.obrelia.cpsdk.external

import android.os.Parcel
import android.os.Parcelable
import com.obrelia.cpsdk.CPSDKErrorCode

/*
 * CPSDKError Class
 *
 * Class representing a CPSDK error.
 *
 * @property code the reference code of the error type
 * @property message error message
 */
data class CPSDKError(val code: CPSDKErrorCode, val message: String) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CPSDKError> {
        override fun createFromParcel(parcel: Parcel): CPSDKError {
            // Reads in the order writeToParcel writes: code name, then message. valueOf throws on
            // a name no CPSDKErrorCode has.
            return CPSDKError(
                CPSDKErrorCode.valueOf(parcel.readString() as String),
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<CPSDKError?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored by enum name, so renaming a constant breaks reading it back.
        dest.writeString(code.name)
        dest.writeString(message)
    }
}
