/*
 * Holds one substituted line of an order, with JSON keys mapped by Gson, and passes it between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor are a
 * matched pair: fields are written and read in one fixed sequence, so adding, removing or
 * reordering a field means changing both together. Nullable Int, Boolean and nested values are
 * preceded by an int flag, 0 for null and 1 for present, followed by the value itself.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Data class for Substitution items in the order.
 */
@Suppress("kotlin:S107")
data class SubstitutedItems(
    @SerializedName("itemName") val itemName: String? = null,
    @SerializedName("itemDescription") val itemDescription: String? = null,
    @SerializedName("itemCode") val itemCode: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("quantityType") val quantityType: String? = null,
    @SerializedName("itemTotal") val itemTotal: String? = null,
    @SerializedName("isRestrictedItem") val isRestrictedItem: Boolean? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("bpnNum") val bpnNum: String? = null,
    @SerializedName("isSubstituted") val isSubstituted: Boolean? = null,
    @SerializedName("originalItem") val originalItem: OriginalItem? = null,
    @SerializedName("fulfilledWeight") val fulfilledWeight: String? = null,
    @SerializedName("substitutionStatus") var substitutionStatus: SubstitutionStatus? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each flag is read before
     * its value. For example, a quantity of 3 arrives as the ints 1 then 3, while a null quantity
     * is a single 0, so no value int is consumed.
     */
    private constructor(parcel: Parcel) : this(
        itemName = parcel.readString(),
        itemDescription = parcel.readString(),
        itemCode = parcel.readString(),
        quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
        quantityType = parcel.readString(),
        itemTotal = parcel.readString(),
        isRestrictedItem = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        currency = parcel.readString(),
        bpnNum = parcel.readString(),
        isSubstituted = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        originalItem = if (parcel.readInt() == 0) null else parcelableCreator<OriginalItem>().createFromParcel(
            parcel
        ),
        fulfilledWeight = parcel.readString(),
        substitutionStatus = if (parcel.readInt() == 0) null else SubstitutionStatus.CREATOR.createFromParcel(
            parcel
        ),
    )

    /**
     * Strings go through writeString, which accepts null, so only the Int, Boolean and nested
     * fields need a flag. Booleans are stored as 1 or 0 after the flag, so true is written as 1,1
     * and false as 1,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemName)
        parcel.writeString(itemDescription)
        parcel.writeString(itemCode)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(quantityType)
        parcel.writeString(itemTotal)
        if (isRestrictedItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRestrictedItem) 1 else 0)
        }
        parcel.writeString(currency)
        parcel.writeString(bpnNum)
        if (isSubstituted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSubstituted) 1 else 0)
        }
        if (originalItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested item writes its fields inline. The constructor reads them back through
            // the parcelize creator for OriginalItem, so both sides depend on OriginalItem's own
            // layout.
            originalItem.writeToParcel(parcel, flags)
        }
        parcel.writeString(fulfilledWeight)
        // substitutionStatus is a var, so it is copied to a local to allow the smart cast to
        // non-null before writeToParcel is called.
        val substitutionStatus = this.substitutionStatus
        if (substitutionStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            substitutionStatus.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubstitutedItems> {
        override fun createFromParcel(parcel: Parcel): SubstitutedItems {
            return SubstitutedItems(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SubstitutedItems?> {
            return arrayOfNulls(size)
        }
    }
}
