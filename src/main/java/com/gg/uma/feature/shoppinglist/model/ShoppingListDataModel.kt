/*
 * A Parcelable list reference holding an id, a secondary-list flag and an optional name.
 * writeToParcel and the Parcel constructor handle the fields in the same order.
 */
package com.gg.uma.feature.shoppinglist.model

import android.os.Parcel
import android.os.Parcelable

data class ShoppingListDataModel(
    val listId: String,
    val isSecondaryList: Boolean = false,
    var listName: String? = null) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them, and any non-zero byte is read as
     * true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listId)
        // The boolean is stored as a single byte, 1 or 0.
        parcel.writeByte(if (isSecondaryList) 1 else 0)
        parcel.writeString(listName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<ShoppingListDataModel> {
        override fun createFromParcel(parcel: Parcel): ShoppingListDataModel {
            return ShoppingListDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingListDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
