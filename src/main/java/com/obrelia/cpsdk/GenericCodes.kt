/*
 * Holds three optional string codes and passes them through an Android Parcel, writing and reading
 * them in constructor order (2, 3, 1) rather than numeric order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class GenericCodes(var genericCode2: String?,
                        var genericCode3: String?,
                        var genericCode1: String?): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    // The Parcel constructor reads in exactly this order, so reordering only one side silently
    // moves each code into another property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(genericCode2)
        parcel.writeString(genericCode3)
        parcel.writeString(genericCode1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericCodes> {
        override fun createFromParcel(parcel: Parcel): GenericCodes {
            return GenericCodes(parcel)
        }

        override fun newArray(size: Int): Array<GenericCodes?> {
            return arrayOfNulls(size)
        }
    }
}
