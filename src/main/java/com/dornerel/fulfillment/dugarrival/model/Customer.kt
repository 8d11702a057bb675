/*
 * Wraps an optional CustomerInfo under the JSON key "name" and parcels it behind an int presence
 * flag.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Customer(@SerializedName("name") val name: CustomerInfo? = null) : Parcelable {
    /**
     * A leading 0 means the name was null; any other int means CustomerInfo's fields follow
     * directly.
     */
    constructor(parcel: Parcel) : this(parcel.readInt().let {
        if (it == 0) null else CustomerInfo.createFromParcel(parcel)
    }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by CustomerInfo's own fields, matching the read order
        // in the Parcel constructor.
        if (name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            name.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(parcel)
        }

        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }
}
