package com.gg.uma.feature.orderhistory.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The arrival estimate that comes with an active order. Nothing reads its content, so it is kept
 * only as a marker that the estimate was sent, and is parceled with the order.
 */
class ETA : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

    companion object CREATOR : Parcelable.Creator<ETA> {
        override fun createFromParcel(parcel: Parcel): ETA = ETA()

        override fun newArray(size: Int): Array<ETA?> = arrayOfNulls(size)
    }
}
