/*
 * Holds one ordered item along with its substitution status, preference and the Items that
 * replaced it, filled by Gson from the serialized names. It moves between Android components as a
 * Parcelable: writeToParcel writes the fields in a fixed sequence and CREATOR reads that same
 * sequence back, so any field added or moved must change in both places at the same position.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.util.extensions.isGreaterThanZero
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Constants

/**
 * Every property defaults to null, so Gson input and callers may omit any of them;
 * subApprovalStatus is the only mutable one.
 */
data class ReplacedItem(

    @SerializedName("orderedItemId")
    val orderedItemId: String? = null,

    @SerializedName("bpnNum")
    val bpnNum: String? = null,

    @SerializedName("orderedItemDescription")
    val orderedItemDescription: String? = null,

    @SerializedName("orderedQuantity")
    val orderedQuantity: Int? = null,

    @SerializedName("displayType")
    val displayType: String? = null,

    @SerializedName("orderedWeight")
    val orderedWeight: String? = null,

    @SerializedName("orderedItemPrice")
    val orderedItemPrice: Double? = null,

    @SerializedName("orderedUpcId")
    val orderedUpcId: String? = null,

    @SerializedName("subApprovalStatus")
    var subApprovalStatus: Constants.SubstitutionItemStatus? = null,

    @SerializedName("substitutionPrefType")
    val substitutionPreference: String? = null,

    @SerializedName("tokenizedLdapId")
    val tokenizedLdapId: String? = null,

    @SerializedName("replacements")
    val replacements: List<Items>? = null
): Parcelable
{
    // Yields orderedWeight only when isGreaterThanZero holds for it, and null otherwise.
    val orderedWeightWithZeroCheck: String?
        get() = orderedWeight.takeIf { it.isGreaterThanZero() }

    // Reads the fields back in the order written by writeToParcel; nullable values carry a 0/1 presence flag.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplacedItem> {
            override fun createFromParcel(parcel: Parcel): ReplacedItem {
                return ReplacedItem(
                    orderedItemId = parcel.readString(),
                    bpnNum = parcel.readString(),
                    orderedItemDescription = parcel.readString(),
                    orderedQuantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                    displayType = parcel.readString(),
                    orderedWeight = parcel.readString(),
                    orderedItemPrice = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    orderedUpcId = parcel.readString(),
                    subApprovalStatus = if (parcel.readInt() == 0) null else Constants.SubstitutionItemStatus.valueOf(parcel.readString()!!),
                    substitutionPreference = parcel.readString(),
                    tokenizedLdapId = parcel.readString(),
                    replacements = if (parcel.readInt() == 0) null else {
                        // The list is prefixed by its size, and each element is then read in turn
                        // from the same parcel by Items.CREATOR.
                        val size = parcel.readInt()
                        val list = ArrayList<Items>(size)
                        for (i in 0 until size) {
                            list.add(Items.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                )
            }

            override fun newArray(size: Int): Array<ReplacedItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Parcel keeps no field names, so the write order must match createFromParcel exactly; a
    // mismatch shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderedItemId)
        parcel.writeString(bpnNum)
        parcel.writeString(orderedItemDescription)
        if (orderedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderedQuantity)
        }
        parcel.writeString(displayType)
        parcel.writeString(orderedWeight)
        if (orderedItemPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(orderedItemPrice)
        }
        parcel.writeString(orderedUpcId)
        if (subApprovalStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because subApprovalStatus is a var and cannot be smart-cast after
            // the null check.
            parcel.writeString(subApprovalStatus!!.name)
        }
        parcel.writeString(substitutionPreference)
        parcel.writeString(tokenizedLdapId)
        if (replacements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two replacements are written as 1, then 2, then each item's own writeToParcel
            // output, which createFromParcel consumes through Items.CREATOR.
            parcel.writeInt(replacements.size)
            for (item in replacements) {
                item.writeToParcel(parcel, flags)
            }
        }
    }
}
