/*
 * Carries optional small and large icon resource ids and parcels them by hand so that each null
 * survives the trip. Each field is written as a flag, 1 or 0, followed by the id only when the
 * flag is 1, and the creator reads them back in the same order.
 */
package com.dornerel.fulfillment.geofence.notification

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper to enable smallIcon and largeIcon notification resources to be ignored when null.
 */
data class NotificationIcon(
    val smallIcon: Int? = null,
    val largeIcon: Int? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        smallIcon?.let {
            parcel.writeInt(1)
            parcel.writeInt(smallIcon)
        } ?: run {
            parcel.writeInt(0)
        }

        largeIcon?.let {
            parcel.writeInt(1)
            parcel.writeInt(largeIcon)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationIcon> {
            override fun createFromParcel(parcel: Parcel): NotificationIcon {
                // For example, a null smallIcon with largeIcon 7 is written as 0, 1, 7; reading
                // takes 0 as null, then 1 and then 7.
                val smallIcon = if (parcel.readInt() == 0) null else parcel.readInt()
                val largeIcon = if (parcel.readInt() == 0) null else parcel.readInt()

                return NotificationIcon(smallIcon, largeIcon )
            }

            override fun newArray(size: Int): Array<NotificationIcon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
