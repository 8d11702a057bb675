/*
 * Carries the data shown on a product card, such as name, id, image URL, prices, unit and approx
 * label, and writes it into an Android Parcel so a card can be passed between components.
 * writeToParcel and createFromParcel must handle the fields in the same order, or values land in
 * the wrong properties.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable

data class ProductCardDetails(
    val productName: String,
    val productId: String,
    val productImageUrl: String,
    val productPrice: Double,
    val productBasePrice: Double,
    val priceUnit: String,
    val approxLabel: String,
    val approxLabelVisibility: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(productId)
        parcel.writeString(productImageUrl)
        parcel.writeDouble(productPrice)
        parcel.writeDouble(productBasePrice)
        parcel.writeString(priceUnit)
        parcel.writeString(approxLabel)
        // The visibility flag is written as 1 or 0, and on reading any nonzero int becomes true.
        parcel.writeInt(if (approxLabelVisibility) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCardDetails> {
        /**
         * Reads the fields in the exact order writeToParcel wrote them. Each !! throws if a string
         * slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): ProductCardDetails {
            return ProductCardDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductCardDetails?> {
            return arrayOfNulls(size)
        }
    }
}
