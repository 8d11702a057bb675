/*
 * Holds an aisle header's title strings, visibility flags and a view-all callback, and flattens
 * them through an Android Parcel so the header can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel keeps no
 * field names. The two announce helpers build spoken accessibility labels from the title strings.
 */
package com.dornerel.coreui.customviews.walledgarden.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class WalledGardenAisleHeader(
    val title: String? = null,
    var titleVisibility: Boolean = false,
    val ctaTitle: String? = null,
    val ctaTitleVisibility: Boolean = false,
    val seeAllVisibility: Boolean = false,
    val viewAllAction: () -> Unit
) : Parcelable {

    ///For Accessibility announcements
    fun announceTitleHeading() = "$title heading"

    ///For Accessibility cta announcements
    fun announceCTATitleAsButton() = "$ctaTitle $title button"

    /**
     * Booleans are written as 1 or 0; when read back, any nonzero int counts as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(if (titleVisibility) 1 else 0)
        parcel.writeString(ctaTitle)
        parcel.writeInt(if (ctaTitleVisibility) 1 else 0)
        parcel.writeInt(if (seeAllVisibility) 1 else 0)
        // The callback must be Serializable for this cast to succeed; createFromParcel casts it
        // back to a function type.
        parcel.writeSerializable(viewAllAction as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField

        val CREATOR = object : Parcelable.Creator<WalledGardenAisleHeader> {
            override fun createFromParcel(parcel: Parcel): WalledGardenAisleHeader {
                return WalledGardenAisleHeader(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as (() -> Unit)
                )
            }

            override fun newArray(size: Int): Array<WalledGardenAisleHeader?> {
                return arrayOfNulls(size)
            }
        }
    }

}
