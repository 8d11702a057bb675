package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * One security question of an enrolled account with its answer.
 */
data class SqnA(
    var securityQuestionId: String?,
    var securityQuestion: String?,
    var securityAnswer: String?
) : Parcelable {
    // Reads strings in declaration order.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match the constructor's read order.
        parcel.writeString(securityQuestionId)
        parcel.writeString(securityQuestion)
        parcel.writeString(securityAnswer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SqnA> {
        override fun createFromParcel(parcel: Parcel): SqnA {
            return SqnA(parcel)
        }

        override fun newArray(size: Int): Array<SqnA?> {
            return arrayOfNulls(size)
        }
    }
}
