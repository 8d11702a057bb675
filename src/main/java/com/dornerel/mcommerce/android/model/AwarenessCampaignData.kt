/*
 * Campaign data read from JSON through Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the eight nullable strings in declaration order, and CREATOR reads them
 * back by position in that same order. Adding, removing or reordering a field therefore needs both
 * sides changed together, or values land in the wrong properties.
 */
package com.dornerel.mcommerce.android.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AwarenessCampaignData(
    @SerializedName("headerTitle")
    val headerTitle: String? = "",
    @SerializedName("subTitle1")
    val subTitle1: String? = "",
    @SerializedName("imgUrl")
    val imgUrl: String? = "",
    @SerializedName("primaryCta")
    val primaryCta: String? = "",
    @SerializedName("secondaryCta")
    val secondaryCta: String? = "",
    @SerializedName("startDate")
    val startDate: String? = "",
    @SerializedName("endDate")
    val endDate: String? = "",
    @SerializedName("pushSection")
    val pushSection: String? = "",
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored; Parcel.writeString accepts null, so null fields come back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerTitle)
        dest.writeString(subTitle1)
        dest.writeString(imgUrl)
        dest.writeString(primaryCta)
        dest.writeString(secondaryCta)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(pushSection)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AwarenessCampaignData> = object : Parcelable.Creator<AwarenessCampaignData> {
            override fun createFromParcel(parcel: Parcel) : AwarenessCampaignData {
                // Reads mirror the write order: the first string becomes headerTitle, and the
                // eighth becomes pushSection.
                return AwarenessCampaignData(parcel.readString(),parcel.readString(),parcel.readString()
                    ,parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString()
                    ,parcel.readString() )
            }

            // Returns a typed array of the requested size with every slot null.
            override fun newArray(size: Int): Array<AwarenessCampaignData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
