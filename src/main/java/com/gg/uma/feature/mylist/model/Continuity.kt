/*
 * Carries a progress value, a target value and units across Android parcels. writeToParcel writes
 * the fields in constructor order, and createFromParcel must read them back in that same order.
 * The framework finds the companion through its required name CREATOR.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable

data class Continuity(
    val progressValue: Double,
    val targetValue: Double,
    val units: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(progressValue)
        parcel.writeDouble(targetValue)
        // units is non-null, so the readString()!! below always sees a string written here.
        parcel.writeString(units)
    }

    override fun describeContents(): Int {
        // Zero signals that the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Continuity> {
        override fun createFromParcel(parcel: Parcel): Continuity {
            return Continuity(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Continuity?> {
            return arrayOfNulls(size)
        }
    }
}
