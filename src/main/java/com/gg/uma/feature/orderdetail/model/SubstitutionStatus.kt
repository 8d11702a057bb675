/*
 * Holds one order line's substitution details (the ordered item, the substituted item and any
 * preferred substitute), filled by Gson through the SerializedName keys, and makes it Parcelable
 * by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, because a Parcel carries no field names. Strings go through writeString/readString, which
 * carry null themselves. Each nullable Int and the replacedItems list gets a 0/1 presence flag
 * first. Nested Items are written with their own writeToParcel and read back through
 * Items.CREATOR.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class SubstitutionStatus(
    val displayType: String? = null,
    val orderedWeight: String? = null,
    @SerializedName("orderedItemId")
    val orderedItemId: String? = null,
    @SerializedName("orderedItemDescription")
    val orderedItemDescription: String? = null,
    @SerializedName("orderedQuantity")
    val orderedQuantity: Int? = null,
    @SerializedName("orderedItemPrice")
    val orderedItemPrice: String? = null,
    @SerializedName("orderedUpcId")
    val orderedUpcId: String? = null,
    @SerializedName("substitutedItemId")
    val substitutedItemId: String? = null,
    @SerializedName("substitutedItemDescription")
    val substitutedItemDescription: String? = null,
    @SerializedName("substitutedQuantity")
    val substitutedQuantity: Int? = null,
    @SerializedName("substitutedFulfilledWeight" )
    val substitutedFulfilledWeight : Int? = null,
    @SerializedName("substitutedUpcId")
    val substitutedUpcId: String? = null,
    @SerializedName("substitutedItemPrice")
    val substitutedItemPrice: String? = null,
    @SerializedName("substitutedEntryId")
    val substitutedEntryId: String? = null,
    @SerializedName("subApprovalStatus")
    val subApprovalStatus: String? = null,
    @SerializedName("substitutedItemScanCode")
    val substitutedItemScanCode: String? = null,
    @SerializedName("preferredSubstituteItemId")
    val preferredSubstituteItemId: String? = null,
    @SerializedName("preferredSubstituteItemDescription")
    val preferredSubstituteItemDescription: String? = null,
    @SerializedName("preferredSubstituteItemPrice")
    val preferredSubstituteItemPrice: String? = null,
    @SerializedName("pickedItemUpc")
    val pickedItemUpc: String? = null,
    val replacedItems: List<Items>? = null
) : Parcelable {

    // Availability is judged from the preferred substitute's item ID alone; its description and
    // price are not checked.
    fun isPreferredSubsAvailable(): Boolean {
        return preferredSubstituteItemId.isNotNullOrEmpty()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubstitutionStatus> {
            // Nullable values are preceded by a presence flag (0 = null, 1 = present)
            override fun createFromParcel(parcel: Parcel) = SubstitutionStatus(
                displayType = parcel.readString(),
                orderedWeight = parcel.readString(),
                orderedItemId = parcel.readString(),
                orderedItemDescription = parcel.readString(),
                orderedQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                orderedItemPrice = parcel.readString(),
                orderedUpcId = parcel.readString(),
                substitutedItemId = parcel.readString(),
                substitutedItemDescription = parcel.readString(),
                substitutedQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                substitutedFulfilledWeight = if (parcel.readInt() == 0) null else parcel.readInt(),
                substitutedUpcId = parcel.readString(),
                substitutedItemPrice = parcel.readString(),
                substitutedEntryId = parcel.readString(),
                subApprovalStatus = parcel.readString(),
                substitutedItemScanCode = parcel.readString(),
                preferredSubstituteItemId = parcel.readString(),
                preferredSubstituteItemDescription = parcel.readString(),
                preferredSubstituteItemPrice = parcel.readString(),
                pickedItemUpc = parcel.readString(),
                replacedItems = if (parcel.readInt() == 0) null else mutableListOf<Items>().apply {
                    // The count is read only after the flag was 1. So an empty list written as 1,
                    // 0 comes back as an empty list, while a null list written as a single 0 comes
                    // back as null.
                    repeat(parcel.readInt()) {
                        // Each Items is read in place from the same parcel, so the Items reader
                        // must consume exactly what Items.writeToParcel wrote, or every later read
                        // shifts.
                        add(Items.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            // Required by Parcelable.Creator; it returns an array of the requested size filled
            // with nulls.
            override fun newArray(size: Int) = arrayOfNulls<SubstitutionStatus>(size)
        }
    }

    // Returning 0 declares no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Any field added, removed or reordered here must be changed identically in createFromParcel,
    // or values land in the wrong properties.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(displayType)
        writeString(orderedWeight)
        writeString(orderedItemId)
        writeString(orderedItemDescription)
        // With orderedQuantity = 3 this writes 1 then 3; with null it writes only 0. The elvis
        // branch runs only for null, because writeInt returns Unit, which is not null.
        orderedQuantity?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(orderedItemPrice)
        writeString(orderedUpcId)
        writeString(substitutedItemId)
        writeString(substitutedItemDescription)
        substitutedQuantity?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // A null weight and a weight of 0 differ on the parcel: the first is written as 0 and the
        // second as 1, 0.
        substitutedFulfilledWeight?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(substitutedUpcId)
        writeString(substitutedItemPrice)
        writeString(substitutedEntryId)
        writeString(subApprovalStatus)
        writeString(substitutedItemScanCode)
        writeString(preferredSubstituteItemId)
        writeString(preferredSubstituteItemDescription)
        writeString(preferredSubstituteItemPrice)
        writeString(pickedItemUpc)
        // Layout is flag, size, then each item. For example, two items are written as 1, 2, item,
        // item.
        replacedItems?.let {
            writeInt(1)
            writeInt(it.size)
            // The same flags are passed down, so nested items are written under the same write
            // context as this object.
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: writeInt(0)
    }
}
