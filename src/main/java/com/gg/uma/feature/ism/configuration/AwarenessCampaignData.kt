/*
 * Holds an awareness campaign's header, subtitle, image URL, two call-to-action labels, start and
 * end date strings and push section, mapped by Gson from JSON keys and passed between Android
 * components as a Parcelable. writeToParcel writes the eight strings in declaration order, and
 * CREATOR reads them back in that same order into the constructor, so the two sequences must stay
 * aligned.
 */
package com.gg.uma.feature.ism.configuration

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
    val pushSection: String? = ""
) : Parcelable {

    /**
     * Null fields are written as null strings and come back as null, not as the "" defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeString(subTitle1)
        parcel.writeString(imgUrl)
        parcel.writeString(primaryCta)
        parcel.writeString(secondaryCta)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(pushSection)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AwarenessCampaignData> {
        override fun createFromParcel(parcel: Parcel): AwarenessCampaignData {
            // Arguments are positional, so a new field must be added here and in writeToParcel at
            // the same position.
            return AwarenessCampaignData(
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

        override fun newArray(size: Int): Array<AwarenessCampaignData?> {
            return arrayOfNulls(size)
        }
    }
}
