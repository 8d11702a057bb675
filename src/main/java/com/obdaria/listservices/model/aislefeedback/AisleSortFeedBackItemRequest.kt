/*
 * Holds six nullable strings for one aisle-sort feedback entry and can travel both as Gson JSON
 * and through an Android Parcel. In JSON, offerId is named "offer_id" and the other fields keep
 * their property names. The Parcel constructor reads the strings in exactly the order
 * writeToParcel writes them.
 */
package com.obdaria.listservices.model.aislefeedback

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AisleSortFeedBackItemRequest(val offertype: String? = null,
                                        val oldAisle: String? = null,
                                        val title: String? = null,
                                        @SerializedName("offer_id")
                                        val offerId: String? = null,
                                        val category: String? = null,
                                        val newAisle: String? = null): Parcelable {
    /**
     * Reads positionally, so this order must match writeToParcel; swapping two lines would
     * silently put, say, title into oldAisle.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Parcel.writeString accepts null, so a null field comes back as null when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offertype)
        parcel.writeString(oldAisle)
        parcel.writeString(title)
        parcel.writeString(offerId)
        parcel.writeString(category)
        parcel.writeString(newAisle)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR, and Items passes it to
     * createTypedArrayList to rebuild its list.
     */
    companion object CREATOR : Parcelable.Creator<AisleSortFeedBackItemRequest> {
        override fun createFromParcel(parcel: Parcel): AisleSortFeedBackItemRequest {
            return AisleSortFeedBackItemRequest(parcel)
        }

        override fun newArray(size: Int): Array<AisleSortFeedBackItemRequest?> {
            return arrayOfNulls(size)
        }
    }
}
