/*
 * Holds one ordered item paired with the item that replaced it, including quantities, prices,
 * identifiers, weights and an approval status. Every field is nullable, defaults to null and is
 * mapped to a JSON key for Gson. The class also implements Parcelable: writeToParcel flattens the
 * fields in a fixed order, and CREATOR rebuilds an instance through the private constructor, which
 * reads them back in exactly that order. Any field that is added, removed or moved must change on
 * both sides together, or later values shift onto the wrong properties.
 */
package com.gg.uma.feature.reviewsubstitutions.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover all twenty-two constructor properties.
 */
data class Substitution(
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
    @SerializedName("pickedItemUpc")
    val pickedItemUpc: String? = null,
    @SerializedName("displayType")
    val displayType: String? = null,
    @SerializedName("orderedWeight")
    val orderedWeight: String? = null,
    @SerializedName("fulfilledWeight")
    val fulfilledWeight: String? = null,
    @SerializedName("substitutedDisplayType")
    val substitutedDisplayType: String? = null,
    @SerializedName("substitutedFulfilledWeight")
    val substitutedFulfilledWeight: String? = null,
    @SerializedName("substitutedOrderedWeight")
    val substitutedOrderedWeight: String? = null,
    @SerializedName("subItemWeight")
    val subItemWeight: String? = null,
    @SerializedName("pickedItemUpcpk")
    val pickedItemUpcpk: String? = null
) : Parcelable {
    // Nullable quantities are preceded by a presence flag (0 = null, 1 = value follows)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderedItemId)
        parcel.writeString(orderedItemDescription)
        // For example, orderedQuantity = 3 writes 1 and then 3, while null writes only 0, so the
        // reader skips its second readInt.
        if (orderedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderedQuantity)
        }
        parcel.writeString(orderedItemPrice)
        parcel.writeString(orderedUpcId)
        parcel.writeString(substitutedItemId)
        parcel.writeString(substitutedItemDescription)
        // This flag and value sit between substitutedItemDescription and substitutedUpcId,
        // matching the eighth argument the private constructor reads.
        if (substitutedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(substitutedQuantity)
        }
        parcel.writeString(substitutedUpcId)
        parcel.writeString(substitutedItemPrice)
        parcel.writeString(substitutedEntryId)
        parcel.writeString(subApprovalStatus)
        parcel.writeString(substitutedItemScanCode)
        parcel.writeString(pickedItemUpc)
        parcel.writeString(displayType)
        parcel.writeString(orderedWeight)
        parcel.writeString(fulfilledWeight)
        parcel.writeString(substitutedDisplayType)
        parcel.writeString(substitutedFulfilledWeight)
        parcel.writeString(substitutedOrderedWeight)
        parcel.writeString(subItemWeight)
        // This is the last value written, and the constructor's final readString consumes it, so
        // the write and read sequences must end together.
        parcel.writeString(pickedItemUpcpk)
    }

    // Returns no flag bits, which declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Substitution> {
            override fun createFromParcel(parcel: Parcel): Substitution {
                // Delegates to the private constructor, which reads the fields in the same order
                // writeToParcel wrote them.
                return Substitution(parcel)
            }

            override fun newArray(size: Int): Array<Substitution?> {
                // Returns size slots that all start as null; for example, arrayOfNulls(2) gives
                // [null, null].
                return arrayOfNulls(size)
            }
        }
    }
}
