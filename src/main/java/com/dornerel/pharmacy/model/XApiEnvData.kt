/*
 * Two nullable strings made Parcelable so they can travel in Android bundles and intents.
 */
package com.dornerel.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class XApiEnvData(
    val statusId: String?,
    val customerId: String?,
): Parcelable {
    /**
     * Reads in the same order that writeToParcel writes; changing either order would swap statusId
     * and customerId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statusId)
        dest.writeString(customerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a CREATOR so that instances can be rebuilt from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<XApiEnvData> {
        override fun createFromParcel(parcel: Parcel): XApiEnvData {
            return XApiEnvData(parcel)
        }

        override fun newArray(size: Int): Array<XApiEnvData?> {
            return arrayOfNulls(size)
        }
    }
}
