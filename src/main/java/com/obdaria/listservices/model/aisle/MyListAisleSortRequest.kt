/*
 * Top-level aisle sort request that wraps an ItemList under the JSON key item_list and implements
 * Parcelable, so it can be written to and rebuilt from a Parcel.
 */
package com.obdaria.listservices.model.aisle

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyListAisleSortRequest(
    @SerializedName("item_list")
    val itemList: ItemList? = null
):Parcelable {
    // itemList may have been written as null, so it is read back as nullable
    constructor(parcel: Parcel) : this(parcel.readValue(ItemList::class.java.classLoader) as ItemList?) {
    }

    /**
     * The single writeValue here must match the single readValue in the Parcel constructor, in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<MyListAisleSortRequest> {
        override fun createFromParcel(parcel: Parcel): MyListAisleSortRequest {
            return MyListAisleSortRequest(parcel)
        }

        override fun newArray(size: Int): Array<MyListAisleSortRequest?> {
            return arrayOfNulls(size)
        }
    }
}
