/*
 * Pairs an offer id with its program code and makes the pair parcelable through a hand-written
 * CREATOR.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable

data class RelatedOffers(
    val offerId: String?,
    val offerPgm: String?
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(offerPgm)
    }
    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RelatedOffers> = object : Parcelable.Creator<RelatedOffers> {
            // Both strings are read in the order writeToParcel wrote them, and either may come
            // back null.
            override fun createFromParcel(parcel: Parcel) = RelatedOffers(
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<RelatedOffers?> {
                return arrayOfNulls(size)
            }
        }
    }

}
