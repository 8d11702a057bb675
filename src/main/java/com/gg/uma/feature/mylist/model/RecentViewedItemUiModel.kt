/*
 * Carries one recently viewed product for list UI and flattens it into a Parcel so it can pass
 * between Android components.
 */
package com.gg.uma.feature.mylist.model

import android.os.Parcel
import android.os.Parcelable
import com.gg.uma.base.BaseUiModel

class RecentViewedItemUiModel(
    var bpnId: String = "",
    var productTitle: String = "",
    var imgUrl: String? = "",
    var qty: Int = 0,
    override var uiType: Int = 0
) : BaseUiModel, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bpnId)
        parcel.writeString(productTitle)
        parcel.writeString(imgUrl)
        parcel.writeInt(qty)
        parcel.writeInt(uiType)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<RecentViewedItemUiModel> {
        /**
         * Reads the values back in write order. bpnId and productTitle are asserted non-null and
         * throw if null, while imgUrl may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = RecentViewedItemUiModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<RecentViewedItemUiModel?> {
            return arrayOfNulls(size)
        }
    }

}
