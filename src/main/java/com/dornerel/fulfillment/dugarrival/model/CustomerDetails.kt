/*
 * Carries a customer id and an optional vehicle list mapped from JSON by Gson, parcelled as the id
 * string, a presence flag, then a count and each Vehicles entry.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerDetails(
    @SerializedName("customerId") val customerId: String? = null,
    @SerializedName("vehicles") val vehicles: List<Vehicles>? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: id, flag, then size and that many vehicles; a 0
     * flag yields a null list rather than an empty one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Element count followed by each vehicle's parcel data
            val size = parcel.readInt()
            ArrayList<Vehicles>(size).apply {
                repeat(size) { add(Vehicles.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerId)
        // An empty list writes 1 then 0, so it comes back empty, not null; two vehicles give 1, 2,
        // then each vehicle's data in list order.
        if (vehicles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vehicles.size)
            for (vehicle in vehicles) {
                vehicle.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerDetails> {
        override fun createFromParcel(parcel: Parcel): CustomerDetails {
            return CustomerDetails(parcel)
        }

        override fun newArray(size: Int): Array<CustomerDetails?> {
            return arrayOfNulls(size)
        }
    }
}
