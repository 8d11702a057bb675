/*
 * Holds an optional error code, field and reason, and moves them through an Android Parcel;
 * CREATOR rebuilds each instance by reading values in the same order writeToParcel wrote them.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class ErrorDetails(val errorCode: Int?, val errorField: String?, val errorReason: String?): Parcelable
{
    // A zero flag means the code is null; otherwise the next int is the code.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Code 5 writes 1 then 5, while null writes just 0.
        if (errorCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorCode)
        }
        parcel.writeString(errorField)
        parcel.writeString(errorReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorDetails> {
        override fun createFromParcel(parcel: Parcel): ErrorDetails {
            return ErrorDetails(parcel)
        }

        override fun newArray(size: Int): Array<ErrorDetails?> {
            return arrayOfNulls(size)
        }
    }
}
