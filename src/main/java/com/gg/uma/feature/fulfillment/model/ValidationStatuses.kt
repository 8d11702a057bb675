/*
 * Carries a code, message and type, all nullable strings, and makes them Parcelable so they can
 * travel between Android components; writeToParcel and createFromParcel must use the same field
 * order.
 */
package com.gg.uma.feature.fulfillment.model

import android.os.Parcel
import android.os.Parcelable

data class ValidationStatuses(
    val code: String? = null,
    val message: String? = null,
    val type: String? = null
) : Parcelable {

    /**
     * Writes code, message, then type; createFromParcel reads them back by position in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidationStatuses> {
        override fun createFromParcel(parcel: Parcel): ValidationStatuses {
            return ValidationStatuses(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValidationStatuses?> {
            return arrayOfNulls(size)
        }
    }
}
