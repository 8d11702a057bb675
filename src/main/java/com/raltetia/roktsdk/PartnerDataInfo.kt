/*
 * Lets partner data cross Android parcels: writeToParcel writes each field in a fixed order, and
 * the Creator, exposed through the CREATOR field, reads them back in that same order, so both
 * sides must change together.
 */
package com.raltetia.roktsdk

import android.os.Parcel
import android.os.Parcelable
import com.raltetia.core.models.PartnerAppConfigMode

/**
 * Structured partner-provided data (execution context, view identifiers, and attributes).
 */
data class PartnerDataInfo(
    val executeId: String,
    val viewName: String,
    val attributes: Map<String, String>? = null,
    val timeStampedViewName: String? = null,
    val partnerAppConfigMode: PartnerAppConfigMode? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(executeId)
        parcel.writeString(viewName)
        // A leading flag marks whether the attributes map is present
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes first so the reader knows how many key/value pairs follow; entries
            // are read into a LinkedHashMap, which keeps their written order.
            parcel.writeInt(attributes.size)
            for ((key, value) in attributes) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(timeStampedViewName)
        parcel.writeParcelable(partnerAppConfigMode, flags)
    }

    class Creator : Parcelable.Creator<PartnerDataInfo> {
        override fun createFromParcel(parcel: Parcel): PartnerDataInfo {
            // Strings come back nullable; the non-null asserts below throw if executeId or
            // viewName reads as null.
            val executeId = parcel.readString()
            val viewName = parcel.readString()
            val attributes: LinkedHashMap<String?, String?>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val map = LinkedHashMap<String?, String?>(size)
                    for (i in 0 until size) {
                        map[parcel.readString()] = parcel.readString()
                    }
                    map
                }
            val timeStampedViewName = parcel.readString()
            // This class's loader is passed so readParcelable can locate the PartnerAppConfigMode
            // class.
            val partnerAppConfigMode =
                parcel.readParcelable<PartnerAppConfigMode>(PartnerDataInfo::class.java.classLoader)
            // The cast to non-null String types is unchecked, so null keys or values read from the
            // parcel are not rejected here.
            @Suppress("UNCHECKED_CAST")
            return PartnerDataInfo(
                executeId = executeId!!,
                viewName = viewName!!,
                attributes = attributes as Map<String, String>?,
                timeStampedViewName = timeStampedViewName,
                partnerAppConfigMode = partnerAppConfigMode,
            )
        }

        override fun newArray(size: Int): Array<PartnerDataInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerDataInfo> = Creator()
    }
}
