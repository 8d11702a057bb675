/*
 * A Parcelable enum written to a Parcel as its constant name and rebuilt with valueOf.
 */
package com.dornerel.fulfillment.dugarrival.config

import android.os.Parcel
import android.os.Parcelable

enum class DugArrivalPhase : Parcelable {
    PHASE_2,
    PHASE_3;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DugArrivalPhase> {
        override fun createFromParcel(parcel: Parcel): DugArrivalPhase {
            // Throws if the string is null or names no constant, so the names written and read
            // must match.
            return DugArrivalPhase.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DugArrivalPhase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DugArrivalPhase> = Creator()
    }
}
