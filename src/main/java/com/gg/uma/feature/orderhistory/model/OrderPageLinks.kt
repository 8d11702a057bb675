package com.gg.uma.feature.orderhistory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A link the orders page offers for an order, such as the payment page of a declined tender or
 * the carrier's tracking page: its text and where it goes.
 */
data class OrderPageLinks(
    @SerializedName("text") val text: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<OrderPageLinks> {
        override fun createFromParcel(parcel: Parcel): OrderPageLinks =
            OrderPageLinks(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<OrderPageLinks?> = arrayOfNulls(size)
    }
}
