/*
 * Groups a list of feedback entries with hhid and storeId, with storeId named "store_id" in JSON.
 * writeToParcel writes the list first and then the two strings, and the Parcel constructor reads
 * them back in that same order.
 */
package com.obdaria.listservices.model.aislefeedback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Items(val items: List<AisleSortFeedBackItemRequest>? = null,
                 val hhid: String? = null,
                 @SerializedName("store_id")
                 val storeId: String? = null) : Parcelable {
    /**
     * If writeTypedList was given a null list, createTypedArrayList returns null here rather than
     * an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(AisleSortFeedBackItemRequest),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(items)
        parcel.writeString(hhid)
        parcel.writeString(storeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Items> {
        override fun createFromParcel(parcel: Parcel): Items {
            return Items(parcel)
        }

        override fun newArray(size: Int): Array<Items?> {
            return arrayOfNulls(size)
        }
    }
}
