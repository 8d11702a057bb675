/*
 * Wraps an optional list of update-or-delete item requests so the whole request can be passed
 * through an Android Parcel. The list is written with writeList and read back with readArrayList,
 * using the item class's loader to rebuild each element.
 */
package com.obdaria.listservices.model.update

import android.os.Parcel
import android.os.Parcelable

data class MyListUpdateOrDeleteRequest(
    val items: List<UpdateOrDeleteItemRequestModel>? = null
) : Parcelable {
    /**
     * A null list written by writeList reads back as null here, so the nullable cast keeps that
     * case.
     */
    constructor(parcel: Parcel) : this(
        parcel.readArrayList(UpdateOrDeleteItemRequestModel::class.java.classLoader) as List<UpdateOrDeleteItemRequestModel>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyListUpdateOrDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): MyListUpdateOrDeleteRequest {
            return MyListUpdateOrDeleteRequest(parcel)
        }

        override fun newArray(size: Int): Array<MyListUpdateOrDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
