package com.gg.uma.feature.inappmarketing.uimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * A screen on which a sticky banner may show: the screen type and the lowercased screen names it
 * applies to.
 */
data class DisplayScreen(
    val screenType: String? = null,
    val screenInformation: List<String>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenType)
        out.writeStringList(screenInformation)
    }

    class Creator : Parcelable.Creator<DisplayScreen> {
        override fun createFromParcel(`in`: Parcel): DisplayScreen {
            // Reads in the order writeToParcel writes.
            return DisplayScreen(
                screenType = `in`.readString(),
                screenInformation = `in`.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<DisplayScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DisplayScreen> = Creator()
    }
}
