/*
 * Holds the query parameters of a call-to-action link. Gson fills it from JSON by the serialized
 * names, so the key "q" fills query and "category-id" fills categoryId. It also moves between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * eleven strings in the same order, because a parcel stores values by position, not by name.
 */
package com.dornerel.andzonecomponent.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CTALinkModel(
    @SerializedName("q")
    var query: String? = null,
    @SerializedName("deals")
    val deals: String? = null,
    @SerializedName("category-id")
    var categoryId: String? = null,
    @SerializedName("offerType")
    val offerType: String? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("departmentName")
    var departmentName: String? = null,
    @SerializedName("wineRegion")
    var wineRegion: String? = null,
    @SerializedName("wineVarietal")
    var wineVarietal: String? = null,
    @SerializedName("nutrition")
    var nutrition: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("sellerName")
    var sellerName: String? = null
) : Parcelable {

    /**
     * Writes each field in constructor order, and a null field is read back as null by readString.
     * A new field must be added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
        parcel.writeString(deals)
        parcel.writeString(categoryId)
        parcel.writeString(offerType)
        parcel.writeString(brand)
        parcel.writeString(departmentName)
        parcel.writeString(wineRegion)
        parcel.writeString(wineVarietal)
        parcel.writeString(nutrition)
        parcel.writeString(price)
        parcel.writeString(sellerName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CTALinkModel> {
        override fun createFromParcel(parcel: Parcel): CTALinkModel {
            // Fields are read in the same order writeToParcel writes them
            return CTALinkModel(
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
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<CTALinkModel?> {
            return arrayOfNulls(size)
        }
    }
}
