/*
 * Holds a customer's optional first name under the JSON key "firstName" and parcels it as a single
 * string.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerInfo(@SerializedName("firstName") val firstName: String? = null) : Parcelable {
    /**
     * Reads the one string written by writeToParcel, so a null first name comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Customer's Parcel constructor calls this CREATOR directly to read a nested name.
     */
    companion object CREATOR : Parcelable.Creator<CustomerInfo> {
        override fun createFromParcel(parcel: Parcel): CustomerInfo {
            return CustomerInfo(parcel)
        }

        override fun newArray(size: Int): Array<CustomerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
