/*
 * Holds the display and timing details of one offer as eleven nullable strings and moves them
 * through a Parcel field by field. writeToParcel and createFromParcel walk the same fixed order,
 * and only that order ties each value to its field.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable

data class ShoppingDetail(
    val image: String?,
    val offerPrice: String?,
    val brand: String?,
    val offerTs: String?,
    val startDate: String?,
    val status: String?,
    val offerPgm: String?,
    val generalDisclaimer: String?,
    val usageType: String?,
    val endDate: String?,
    val price: String?
):Parcelable{

    /**
     * Every field is a nullable string, and writeString accepts null, so null values need no
     * special handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(offerPrice)
        parcel.writeString(brand)
        parcel.writeString(offerTs)
        parcel.writeString(startDate)
        parcel.writeString(status)
        parcel.writeString(offerPgm)
        parcel.writeString(generalDisclaimer)
        parcel.writeString(usageType)
        parcel.writeString(endDate)
        parcel.writeString(price)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ShoppingDetail> = object : Parcelable.Creator<ShoppingDetail> {
            // Arguments are positional, so a read order that drifts from the write order silently
            // swaps values between same-typed fields such as startDate and endDate.
            override fun createFromParcel(parcel: Parcel) = ShoppingDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ShoppingDetail?>(size)
        }
    }
}
