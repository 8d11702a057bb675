/*
 * Carries a previous-page value, a channel and an optional string map between Android components
 * through a Parcel. writeToParcel writes the two strings, then a presence flag, a count and
 * alternating key/value strings; CREATOR.createFromParcel reads them back in exactly that order,
 * so a field added on one side must be added on the other at the same position.
 */
package com.dornerel.twowaycomm.model

import android.os.Parcel
import android.os.Parcelable

data class TwoWayCommAnalyticsData(
    var analyticsPreviousPage: String? = null,
    var channel: String? = null,
    var defaultMap: MutableMap<String?, String?>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(analyticsPreviousPage)
        parcel.writeString(channel)

        // A null map is sent as flag 0 with no count, so the reader can tell a null map from an
        // empty one, which is sent as flag 1 and size 0.
        if (defaultMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defaultMap!!.size)
            defaultMap!!.forEach { (k, v) ->
                parcel.writeString(k)
                parcel.writeString(v)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TwoWayCommAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): TwoWayCommAnalyticsData {
            val analyticsPreviousPage = parcel.readString()
            val channel = parcel.readString()

            val defaultMapFlag = parcel.readInt()
            var defaultMap: MutableMap<String?, String?>? = null

            if (defaultMapFlag != 0) {
                val size = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written, so iteration order
                // matches the sender's map.
                defaultMap = LinkedHashMap(size)
                repeat(size) {
                    // The key is read before the value, matching the write order; null keys and
                    // values survive the round trip.
                    defaultMap[parcel.readString()] = parcel.readString()
                }
            }

            return TwoWayCommAnalyticsData(analyticsPreviousPage, channel, defaultMap)
        }

        override fun newArray(size: Int): Array<TwoWayCommAnalyticsData?> {
            return arrayOfNulls(size)
        }
    }
}
