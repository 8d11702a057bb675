/*
 * Carries a department's open and close times as optional strings, which Gson fills from the JSON
 * keys openTime and closeTime. As a Parcelable, it can pass between Android components, so
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckInDepartmentHours(
    @field:SerializedName(value = "openTime") val openTime: String? = null,
    @field:SerializedName(value = "closeTime") val closeTime: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInDepartmentHours> =
            object : Parcelable.Creator<CheckInDepartmentHours> {
                // Reads the fields in the same order that writeToParcel wrote them, and null
                // strings written there come back as null.
                override fun createFromParcel(parcel: Parcel): CheckInDepartmentHours =
                    CheckInDepartmentHours(
                        openTime = parcel.readString(),
                        closeTime = parcel.readString()
                    )

                override fun newArray(size: Int): Array<CheckInDepartmentHours?> = arrayOfNulls(size)
            }
    }
}
