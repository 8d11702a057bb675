/*
 * Holds an order's delivery info, customer, creation date, id and total, filled by Gson from JSON
 * and passed between Android components as a Parcelable. writeToParcel emits the fields in
 * declaration order, and the private constructor reads them back in that same order. Any field
 * that is added or moved must change in both places, or later reads take the wrong values.
 */
package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("deliveryInfo")
    val deliveryInfo: DeliveryInfo? = null,
    @SerializedName("customer")
    val customer: Customer? = null,
    @SerializedName("orderCreateDate")
    val orderCreateDate: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("orderTotal")
    val orderTotal: OrderTotal? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each readInt takes a presence flag. When the flag is 1, the nested creator reads that
     * object's own fields before the next flag, so DeliveryInfo and Customer must read exactly
     * what they write.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else DeliveryInfo.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Customer.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) OrderTotal.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable objects are preceded by 0 when missing and 1 when present
        if (deliveryInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryInfo.writeToParcel(parcel, flags)
        }
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        // The strings need no flag because Parcel's writeString and readString carry null
        // themselves.
        parcel.writeString(orderCreateDate)
        parcel.writeString(orderId)
        if (orderTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderTotal.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
