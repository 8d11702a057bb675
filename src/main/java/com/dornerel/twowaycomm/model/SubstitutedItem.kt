/*
 * Holds one substituted item parsed from JSON under the Gson field names, passes it between
 * Android components as a Parcelable, and builds the localized substitution sentence. The parcel
 * write and the CREATOR read must handle fields in the same order, with each nullable number
 * framed by a 0/1 presence int.
 */
package com.dornerel.twowaycomm.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dornerel.twowaycomm.R

data class SubstitutedItem(
    @SerializedName("substitutedItemId")
    val substitutedItemId: String? = null,
    @SerializedName("substitutedItemDescription")
    val substitutedItemDescription: String? = null,
    @SerializedName("substitutedQuantity")
    val substitutedQuantity: Int? = null,
    @SerializedName("substitutedItemPrice")
    val substitutedItemPrice: Double? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("subApprovalStatus")
    val subApprovalStatus: String? = null,
    @SerializedName("substitutedUpcId")
    val substitutedUpcId: String? = null,
    @SerializedName("subItemWeight")
    val subItemWeight: String? = null,
    val displayedQuantity: String? = null,
    val displayType: String? = null,// 3 - weighted item
    @SerializedName("substitutedFulfilledWeight")
    val substitutedFulfilledWeight: String? = null
) : Parcelable {
    /**
     * Parcel write; nullable numbers are preceded by a presence flag
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Fields are read back by position, so any added or reordered field must change here and
        // in createFromParcel the same way.
        writeString(substitutedItemId)
        writeString(substitutedItemDescription)
        // A lone 0 marks null; otherwise 1 is followed by the value, so a quantity of 0 writes 1
        // then 0 and reads back as 0, not null.
        if (substitutedQuantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(substitutedQuantity)
        }
        if (substitutedItemPrice == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(substitutedItemPrice)
        }
        writeString(imageUrl)
        writeString(subApprovalStatus)
        writeString(substitutedUpcId)
        writeString(subItemWeight)
        writeString(displayedQuantity)
        writeString(displayType)
        writeString(substitutedFulfilledWeight)
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubstitutedItem> =
            object : Parcelable.Creator<SubstitutedItem> {
                // Each flag int is read first and decides whether the value that follows is read,
                // matching the write side.
                override fun createFromParcel(parcel: Parcel): SubstitutedItem = SubstitutedItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
                override fun newArray(size: Int): Array<SubstitutedItem?> = arrayOfNulls(size)
            }
    }
    /**
     * Original description
     * eg. 12oz. Carnation Condensed Milk for $5.49
     */
    fun getSubDescription(
        context: Context,
        isToDisplay: Boolean,
        isDisplayWeightedIncrement: Boolean
    ): String {
        val description = substitutedItemDescription ?: ""
        // price is the Double when present, else the string "0.0", so a null price later renders
        // as "$0.0".
        val price = substitutedItemPrice ?: "0.0"
        // Weighted text needs both displayType parsing to 3 and the caller's flag; e.g. "3" with
        // weight "1.25" gives "1.25 lb". A non-numeric displayType parses to null and uses the
        // plain quantity.
        val quantity: String =
            if (displayType?.toIntOrNull() == 3 && isDisplayWeightedIncrement) {
                "$substitutedFulfilledWeight lb"
            } else {
                substitutedQuantity.toString()
            }

        // The same test picks the weighted or plain resource, and isToDisplay picks between its
        // display and description variants.
        val substitutedText =
            if (displayType?.toIntOrNull() == 3 && isDisplayWeightedIncrement) {
                if (isToDisplay) {
                    R.string.substitution_description_original_weighted_item
                } else {
                    R.string.substitution_description_original_weighed_item_description
                }
            } else {
                if (isToDisplay) {
                    R.string.substitution_description_original
                } else {
                    R.string.substitution_description_original_description
                }
            }
        // Resources get description, quantity and "$" plus price as positional arguments; then the
        // exact text "for $0.0" is removed case-sensitively, so a missing or zero price drops the
        // price phrase while 5.49 keeps "$5.49".
        return context.getString(substitutedText, description, quantity, "$$price")
            .replace("for $0.0", "",false)
    }
}
