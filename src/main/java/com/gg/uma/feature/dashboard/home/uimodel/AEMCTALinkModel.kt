/*
 * Holds a call-to-action link's search and filter values, filled by Gson from JSON keyed by the
 * SerializedName names, and hands chosen subsets to other screens as Bundles under differing key
 * spellings. Parceling is hand-written: writeToParcel and the private Parcel constructor move the
 * eleven strings in one fixed order, and CREATOR rebuilds through that constructor.
 */
package com.gg.uma.feature.dashboard.home.uimodel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class AEMCTALinkModel(
    @SerializedName("q") var query: String? = null,
    @SerializedName("deals") val deals: String? = null,
    @SerializedName("category-id") var categoryId: String? = null,
    @SerializedName("offerType") val offerType: String? = null,
    @SerializedName("brand") var brand: String? = null,
    @SerializedName("departmentName") var departmentName: String? = null,
    @SerializedName("wineRegion") var wineRegion: String? = null,
    @SerializedName("wineVarietal") var wineVarietal: String? = null,
    @SerializedName("nutrition") var nutrition: String? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("sellerName") var sellerName: String? = null) : Parcelable {
    companion object {
        /**
         * Malformed JSON yields null instead of throwing; a null json string also gives null from
         * Gson, so callers must handle null either way.
         */
        fun jsonToAEMCTALinkModel(json: String?): AEMCTALinkModel? {
            return try {
                Gson().fromJson(json, AEMCTALinkModel::class.java)
            } catch (exception: JsonSyntaxException) {
                null
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AEMCTALinkModel> {
            override fun createFromParcel(parcel: Parcel) = AEMCTALinkModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AEMCTALinkModel?>(size)
        }
    }

    /**
     * Only non-null fields are added, so absent values leave their keys out. The deals flag comes
     * from offerType compared case-insensitively: "y" gives true, "N" or any other text gives
     * false, and a null offerType adds no deals key.
     */
    fun getAislesBundle(): Bundle {
        val bundle = Bundle()
        this.brand?.let { bundle.putString("brand", it) }
        this.departmentName?.let { bundle.putString("department", it) }
        this.nutrition?.let { bundle.putString("nutrition", it) }
        this.offerType?.let {
            bundle.putBoolean("deals", offerType.equals("Y", true))
        }
        return bundle
    }

    /**
     * Unlike getAislesBundle, bundleOf stores every key even when its value is null, so receivers
     * see the key with a null string.
     */
    fun getAislesBundleForMKP(): Bundle {
        return bundleOf(
            "departmentname" to this.departmentName,
            "brand" to this.brand,
            "price" to this.price,
            "offertype" to this.offerType,
            "sellername" to this.sellerName,
            "searchterm" to this.query
        )
    }

    fun getCategoryBundleForWine(): Bundle {
        return bundleOf(
            "departmentname" to this.departmentName,
            "brand" to this.brand,
            "price" to this.price,
            "winevarietal" to this.wineVarietal,
            "wineregion" to this.wineRegion,
            "searchterm" to this.query
        )
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping two would silently put, say,
     * the brand into offerType.
     */
    private constructor(parcel: Parcel) : this(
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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeString(deals)
        dest.writeString(categoryId)
        dest.writeString(offerType)
        dest.writeString(brand)
        dest.writeString(departmentName)
        dest.writeString(wineRegion)
        dest.writeString(wineVarietal)
        dest.writeString(nutrition)
        dest.writeString(price)
        dest.writeString(sellerName)
    }
}
