/*
 * Carries a seller taxonomy's aisle, department and shelf ids and names plus a taxonomy string
 * between Android components. It implements Parcelable by hand: writeToParcel writes the seven
 * nullable strings in constructor order, and CREATOR reads them back by position in that same
 * order.
 */
package com.gg.uma.feature.marketplace.uimodel

import android.os.Parcel
import android.os.Parcelable

data class SellerTaxonomyUIModel(
    val aisleId: String? = null,
    val aisleName: String? = null,
    val departmentId: String? = null,
    val departmentName: String? = null,
    val shelfId: String? = null,
    val shelfName: String? = null,
    val sellerTaxonomy: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Keep this order identical to the reads in createFromParcel, because fields are matched by
     * position and a change on one side alone would shift every later value into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.aisleId)
        parcel.writeString(this.aisleName)
        parcel.writeString(this.departmentId)
        parcel.writeString(this.departmentName)
        parcel.writeString(this.shelfId)
        parcel.writeString(this.shelfName)
        parcel.writeString(this.sellerTaxonomy)
    }

    companion object CREATOR : Parcelable.Creator<SellerTaxonomyUIModel> {
        override fun createFromParcel(parcel: Parcel): SellerTaxonomyUIModel =
            SellerTaxonomyUIModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<SellerTaxonomyUIModel?> = arrayOfNulls(size)
    }
}
