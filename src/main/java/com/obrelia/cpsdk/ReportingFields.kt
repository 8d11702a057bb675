/*
 * Lets the reporting fields pass through a Parcel with no content: nothing is written or read, so
 * each instance unparcels as a new empty one.
 */
package com.obrelia.cpsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * The reporting fields of an enrolled account; the SDK reads none of them.
 */
class ReportingFields() : Parcelable {
    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    /**
     * The Parcel constructor reads nothing, to match this empty write.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportingFields> {
        override fun createFromParcel(parcel: Parcel): ReportingFields {
            return ReportingFields(parcel)
        }

        override fun newArray(size: Int): Array<ReportingFields?> {
            return arrayOfNulls(size)
        }
    }
}
