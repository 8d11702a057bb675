/*
 * Carries a navigation link, its position and a total size between Android components through a
 * Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.os.Parcel
import android.os.Parcelable

data class NavDataForAnalytics(
    val navigationLink: String? = null,
    val navPosition: Int = 0,
    val totalSize: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(navigationLink)
        parcel.writeInt(navPosition)
        parcel.writeInt(totalSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavDataForAnalytics> {
        override fun createFromParcel(parcel: Parcel): NavDataForAnalytics {
            // Reads the values in the order they were written: the string, then position, then
            // total size. Reordering either side would swap position and total size.
            return NavDataForAnalytics(parcel.readString(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<NavDataForAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}
