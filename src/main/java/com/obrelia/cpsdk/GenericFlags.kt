/*
 * Holds three optional string flags and passes them through an Android Parcel, writing and reading
 * them in constructor order (3, 2, 1) rather than numeric order.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

data class GenericFlags(var genericFlag3: String?,
                        var genericFlag2: String?,
                        var genericFlag1: String?): Parcelable
{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    // The Parcel constructor reads in exactly this order, so reordering only one side silently
    // moves each flag into another property.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(genericFlag3)
        parcel.writeString(genericFlag2)
        parcel.writeString(genericFlag1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericFlags> {
        override fun createFromParcel(parcel: Parcel): GenericFlags {
            return GenericFlags(parcel)
        }

        override fun newArray(size: Int): Array<GenericFlags?> {
            return arrayOfNulls(size)
        }
    }
}
