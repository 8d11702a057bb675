/*
 * Holds one shopping-list entry as Gson maps it from JSON, and carries it between Android
 * components through a hand-written Parcel format. writeToParcel writes the fields in declaration
 * order, and the private Parcel constructor reads them back in exactly that order. The two must
 * change together: a field added, removed or reordered on one side only shifts every later read.
 * Strings rely on Parcel's own null handling, while nullable Booleans, Ints and objects write
 * their own presence flag.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * shoppingItemId is the only non-null String. The constructor reads it with !!, so a parcel that
 * holds null in that slot throws NullPointerException.
 */
data class ShoppingList(
    @SerializedName("shoppingItemId")
    val shoppingItemId: String
    , @SerializedName("checked") val checked: Boolean?
    , @SerializedName("updateDate") val updateDate: String?
    , @SerializedName("endDate") val endDate: String?
    , @SerializedName("purchaseInd") val purchaseInd:  String?
    , val updateBy: String?
    , val itemType: String?
    , val textItem: String?
    , val title: String?
    , val description: String?
    , val quantityDesc: String?
    , val addedDate: String?
    , val image: String?
    , val offerId: String?
    , val categoryName: String?
    , val upcId: String?
    , val relatedOffers: ArrayList<RelatedOffers?>? = null
    , val priceValue: String?
    , val displayOrder: Int?
    , val storeId: String?
    , val created: Boolean?
    , val deleted: Boolean?
    , val updated: Boolean?
    , val detail: ShoppingDetail?
    , val offerProgramType: String?
    , val continuity: Continuity?
    , val offerProtoType: String?
    , val programSubtype: String?
    , val regularPrice: String?
    , val isFreshPassBonusPath: Boolean = false
    // The WIC price that the stored list entity maps in; it is not parcelled.
    , val wic: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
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
        parcel.readString(),
        parcel.readInt().let {
            // Flag 0 restores a null list. An empty list writes 1 then size 0 and comes back
            // empty, not null. Each element carries its own flag, so null entries keep their
            // positions.
            if (it == 0) null else parcel.readInt().let { size ->
                ArrayList<RelatedOffers?>(size).apply {
                    repeat(size) {
                        add(
                            if (parcel.readInt() == 0) null
                            else RelatedOffers.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().let {
            // The detail object's fields follow its flag only when the flag is 1, matching the
            // conditional write in writeToParcel.
            if (it == 0) null else ShoppingDetail.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().let {
            // Continuity is rebuilt through its companion's createFromParcel, which must consume
            // exactly what continuity.writeToParcel writes.
            if (it == 0) null else Continuity.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Each branch here has a mirror read in the private constructor. Writing an extra Int or
     * leaving one out misaligns every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shoppingItemId)
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (checked) 1 else 0)
        }
        parcel.writeString(updateDate)
        parcel.writeString(endDate)
        parcel.writeString(purchaseInd)
        parcel.writeString(updateBy)
        parcel.writeString(itemType)
        parcel.writeString(textItem)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(quantityDesc)
        parcel.writeString(addedDate)
        parcel.writeString(image)
        parcel.writeString(offerId)
        parcel.writeString(categoryName)
        parcel.writeString(upcId)
        // For example, [offerA, null] writes 1, 2, then 1 followed by offerA's own fields, then 0.
        // A null list writes only 0.
        relatedOffers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(priceValue)
        // For example, displayOrder 5 writes 1 then 5, and null writes just 0. The reader checks
        // the flag before taking the value.
        if (displayOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(displayOrder)
        }
        parcel.writeString(storeId)
        if (created == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (created) 1 else 0)
        }
        if (deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deleted) 1 else 0)
        }
        if (updated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (updated) 1 else 0)
        }
        // The flag is written even when detail is null. Its content follows only when present.
        parcel.writeInt(detail?.let { 1 } ?: 0)
        detail?.writeToParcel(parcel, flags)
        parcel.writeString(offerProgramType)
        parcel.writeInt(continuity?.let { 1 } ?: 0)
        continuity?.writeToParcel(parcel, flags)
        parcel.writeString(offerProtoType)
        parcel.writeString(programSubtype)
        parcel.writeString(regularPrice)
        // This non-null Boolean has no flag and is the last value read. wic is never written, so a
        // rebuilt copy always takes its null default.
        parcel.writeInt(if (isFreshPassBonusPath) 1 else 0)
    }

    /**
     * Returns 0, so no special objects such as file descriptors are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingList> {
        override fun createFromParcel(parcel: Parcel): ShoppingList {
            return ShoppingList(parcel)
        }

        /**
         * Supplies a typed array of nulls for the platform to fill when it unparcels arrays.
         */
        override fun newArray(size: Int): Array<ShoppingList?> {
            return arrayOfNulls(size)
        }
    }
}
