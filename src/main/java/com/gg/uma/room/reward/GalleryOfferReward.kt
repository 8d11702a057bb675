/*
 * Holds one reward offer as parsed by Gson from the JSON keys named in SerializedName, and lets
 * Android pass it between components through a Parcel. writeToParcel writes the properties in
 * constructor order. CREATOR.createFromParcel reads them back in that same order into the
 * positional constructor, so the write sequence and the read sequence must always be changed
 * together. order is the only mutable property.
 */
package com.gg.uma.room.reward

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * groceryRewardId is the only non-null String, and createFromParcel reads it with !!, so a parcel
 * carrying null in that slot throws a NullPointerException.
 */
data class GalleryOfferReward(
    @SerializedName("offerPrice") val offerPrice: String?,
    @SerializedName("groceryRewardId") val groceryRewardId: String,
    var order: Int = 0,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("offerTs") val offerTs: String? = null,
    @SerializedName("events") val events: List<String>? = listOf(),
    @SerializedName("categoryRank") val categoryRank: String? = null,
    @SerializedName("generalDisclaimer") val generalDisclaimer: String? = null,
    @SerializedName("redemptions") val redemptions: List<String>? = null,
    @SerializedName("purchaseInd") val purchaseInd: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("specialRank") val specialRank: Int = 0,
    @SerializedName("rewardsRequired") val rewardsRequired: Int = 0,
    @SerializedName("pointsRequired") val pointsRequired: Int? = 0,
    @SerializedName("offerPgm") val offerPgm: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("displayStartDate") val displayStartDate: String? = null,
    @SerializedName("displayEndDate") val displayEndDate: String? = null,
    @SerializedName("usageType") val usageType: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("rewardsRefundable") val rewardsRefundable: Boolean? = false,
    @SerializedName("clipDetails") val clipDetails: ClipDetails? = null,
    @SerializedName("programType") val programType: String? = null,
    @SerializedName("clipId") val clipId: String? = null,
) : Parcelable {

    // Strings and string lists are written directly, because Parcel records null for them itself.
    // The nullable Int, Boolean and ClipDetails are each preceded by a 1 or 0 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerPrice)
        parcel.writeString(groceryRewardId)
        parcel.writeInt(order)
        parcel.writeString(endDate)
        parcel.writeString(startDate)
        parcel.writeString(description)
        parcel.writeString(offerTs)
        parcel.writeStringList(events)
        parcel.writeString(categoryRank)
        parcel.writeString(generalDisclaimer)
        parcel.writeStringList(redemptions)
        parcel.writeString(purchaseInd)
        parcel.writeString(image)
        parcel.writeString(title)
        parcel.writeInt(specialRank)
        parcel.writeInt(rewardsRequired)
        // For example, pointsRequired = 5 writes 1 then 5, while null writes only 0, so the reader
        // knows whether a second int follows.
        pointsRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(offerPgm)
        parcel.writeString(category)
        parcel.writeString(displayStartDate)
        parcel.writeString(displayEndDate)
        parcel.writeString(usageType)
        parcel.writeString(status)
        // The Boolean travels as an int after its flag: true gives 1, 1; false gives 1, 0; null
        // gives just 0. On reading, any non-zero second int becomes true.
        rewardsRefundable?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // ClipDetails writes its own fields into the same parcel right after the flag. This relies
        // on ClipDetails.CREATOR consuming exactly what its writeToParcel produced, or every later
        // field would be misread.
        clipDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(programType)
        parcel.writeString(clipId)
    }

    // Returning 0 declares no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because Android looks up a static field with that name to
    // rebuild Parcelable objects.
    companion object CREATOR : Parcelable.Creator<GalleryOfferReward> {
        /**
         * Arguments are positional and consume the parcel in the same sequence writeToParcel
         * produced, with the flags deciding whether the nullable values follow.
         */
        override fun createFromParcel(parcel: Parcel): GalleryOfferReward {
            // Nullable values are preceded by a presence flag (0 = null)
            return GalleryOfferReward(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) ClipDetails.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the given size filled with nulls, for Parcel to fill when it reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<GalleryOfferReward?> {
            return arrayOfNulls(size)
        }
    }
}
