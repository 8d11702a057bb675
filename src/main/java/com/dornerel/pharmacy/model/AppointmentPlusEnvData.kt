/*
 * Carries three nullable status and customer ids between Android components as a Parcelable.
 */
package com.dornerel.pharmacy.model

import android.os.Parcel
import android.os.Parcelable

data class AppointmentPlusEnvData(
    val statusId: String?,
    val customerId: String?,
    val statusUpdateId: String?
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; changing either order would
     * put values into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(statusId)
        dest.writeString(customerId)
        dest.writeString(statusUpdateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR field by name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentPlusEnvData> {
        override fun createFromParcel(parcel: Parcel): AppointmentPlusEnvData {
            return AppointmentPlusEnvData(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentPlusEnvData?> {
            return arrayOfNulls(size)
        }
    }
}
