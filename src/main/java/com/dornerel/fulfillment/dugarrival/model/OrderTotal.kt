/*
 * Wraps an order total amount, kept as a string, that Gson reads from JSON and that is passed
 * through Parcels as that one string.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderTotal(
    @SerializedName("amount")
    val amount: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderTotal> {
        override fun createFromParcel(parcel: Parcel): OrderTotal {
            return OrderTotal(parcel)
        }

        override fun newArray(size: Int): Array<OrderTotal?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The amount is the only field in the parcel, so the constructor reads one string, null
     * included.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }
}
