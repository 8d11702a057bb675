/*
 * Carries analytics context (previous page, channel and a string map) between Android components
 * by writing itself to a Parcel and rebuilding from one. writeToParcel and
 * Creator.createFromParcel must keep the same order: two strings, a presence flag, then, when
 * present, a count followed by key/value string pairs. CREATOR is the static field the platform
 * reads to unparcel the class.
 */
package com.dornerel.fulfillment.base.model

import android.os.Parcel
import android.os.Parcelable

data class FulfillmentAnalyticsData(
    var analyticsPreviousPage: String? = null,
    var channel: String? = null,
    val defaultMap : Map<String, String>? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FulfillmentAnalyticsData> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyticsPreviousPage)
        parcel.writeString(channel)
        // 0 marks a null map and 1 a present one, so null and empty stay distinct after a round
        // trip; an empty map writes 1 then 0.
        if (defaultMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultMap.size)
            defaultMap.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        }
    }

    class Creator : Parcelable.Creator<FulfillmentAnalyticsData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FulfillmentAnalyticsData {
            val analyticsPreviousPage: String? = parcel.readString()
            val channel: String? = parcel.readString()
            val defaultMapNullCheck = parcel.readInt()
            val defaultMap = if (defaultMapNullCheck == 0) {
                null
            } else {
                val defaultMapCount = parcel.readInt()
                // Kotlin evaluates the index before the assigned value, so each key is read before
                // its value, matching the write order; LinkedHashMap keeps the pairs in that
                // order.
                LinkedHashMap<String?, String?>(defaultMapCount).apply {
                    for (index in 0 until defaultMapCount) {
                        this[parcel.readString()] = parcel.readString()
                    }
                } as Map<String, String>
            }
            return FulfillmentAnalyticsData(analyticsPreviousPage, channel, defaultMap)
        }

        override fun newArray(size: Int) = arrayOfNulls<FulfillmentAnalyticsData?>(size)
    }
}
