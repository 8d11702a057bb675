/*
 * Carries a nullable list of clip item requests across Android parcels, writing and reading it as
 * a single list.
 */
package com.obdaria.listservices.model.clip

import android.os.Parcel
import android.os.Parcelable

data class MyListClipRequest(val items: List<ClipItemRequest>? = null) : Parcelable {
    /**
     * Reads back the list that writeToParcel wrote, so both must keep the same field order; a null
     * list comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(ClipItemRequest::class.java.classLoader) as List<ClipItemRequest>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyListClipRequest> {
        override fun createFromParcel(parcel: Parcel): MyListClipRequest {
            return MyListClipRequest(parcel)
        }

        override fun newArray(size: Int): Array<MyListClipRequest?> {
            return arrayOfNulls(size)
        }
    }
}
