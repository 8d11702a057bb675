package com.gg.uma.feature.shoppinglist.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse

/**
 * Represents an MTO item in a shopping list.
 * It implements the Parcelable interface, which allows it to be passed easily between Android components
 *
 * @property itemId The ID of the item.
 * @property listId The ID of the list.
 * @property itemQuantity The number of items.
 * @property selectedWeight The selected weight for the item.
 * @property bpnId The BPN ID of the item.
 * @property isCustomizable A flag indicating if the item is customizable.
 * @property hasNecessaryCustomizations A flag indicating if the item has the necessary customizations.
 * @property preferences The item preferences.
 * @property mtoModifiersUiModel The modifiers for the MTO item.
 */
data class ShoppingListMtoUIModel(
    val itemId: String? = null,
    val listId: String? = null,
    val itemQuantity: Int? = null,
    val selectedWeight: String? = null,
    val bpnId: String? = null,
    val isCustomizable: Boolean? = null,
    var hasNecessaryCustomizations: Boolean? = null,
    var preferences: String? = null,
    val mtoModifiersUiModel: List<MyListSyncSelectedModifierItemResponse>? = null
): Parcelable {
    /**
     * Zero because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly. Each nullable non-string field is
     * written as a 0/1 presence flag, followed by its value only when present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(listId)
        // Quantity 3 writes 1 then 3, while null writes only 0.
        if (itemQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemQuantity)
        }
        parcel.writeString(selectedWeight)
        parcel.writeString(bpnId)
        if (isCustomizable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustomizable) 1 else 0)
        }
        if (hasNecessaryCustomizations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Compared with true because a var property cannot be smart-cast to non-null.
            parcel.writeInt(if (hasNecessaryCustomizations == true) 1 else 0)
        }
        parcel.writeString(preferences)
        if (mtoModifiersUiModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many to parse.
            parcel.writeInt(mtoModifiersUiModel.size)
            for (item in mtoModifiersUiModel) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<ShoppingListMtoUIModel> {
        override fun createFromParcel(parcel: Parcel): ShoppingListMtoUIModel {
            val itemId = parcel.readString()
            val listId = parcel.readString()
            // The flag is read first, and the value is read only when the flag is non-zero.
            val itemQuantity = if (parcel.readInt() == 0) null else parcel.readInt()
            val selectedWeight = parcel.readString()
            val bpnId = parcel.readString()
            val isCustomizable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val hasNecessaryCustomizations = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val preferences = parcel.readString()
            // An empty list is written as flag 1 and size 0, so it reads back as empty, not null.
            val itemsList = if (parcel.readInt() == 0) {
                null
            } else {
                val listSize = parcel.readInt()
                val list = ArrayList<MyListSyncSelectedModifierItemResponse>(listSize)
                for (index in 0 until listSize) {
                    list.add(MyListSyncSelectedModifierItemResponse.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return ShoppingListMtoUIModel(
                itemId,
                listId,
                itemQuantity,
                selectedWeight,
                bpnId,
                isCustomizable,
                hasNecessaryCustomizations,
                preferences,
                itemsList)
        }

        override fun newArray(size: Int): Array<ShoppingListMtoUIModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShoppingListMtoUIModel> = Creator()
    }
}
