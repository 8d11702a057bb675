/*
 * Carries one aisle item's title, its optional image URL or resource id, and a call-to-action
 * link, and passes them through an Android Parcel. The reads in createFromParcel follow the write
 * order exactly, so a change to one method must be made in the other.
 */
package com.dornerel.coreui.customviews.walledgarden.model

import android.os.Parcel
import android.os.Parcelable

data class WalledGardenAisleUiData(
    val titleName: String,
    var titleImage: String? = null,
    var titleImageResId: Int? = null,
    val ctaLinkType: String? = null,
    val ctaLink: Any? = null
) : Parcelable {

    ///For Accessibility cta announcements
    fun announceTitleAsButton() = "$titleName button"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(titleName)
        parcel.writeString(titleImage)
        // A presence flag precedes the optional resource id
        val resId = titleImageResId
        if (resId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resId)
        }
        parcel.writeString(ctaLinkType)
        parcel.writeValue(ctaLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalledGardenAisleUiData> {
        override fun createFromParcel(parcel: Parcel): WalledGardenAisleUiData {
            return WalledGardenAisleUiData(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readValue(WalledGardenAisleUiData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<WalledGardenAisleUiData?> {
            return arrayOfNulls(size)
        }
    }
}
