/*
 * Lists the arrival events and ties each constant to its hyphenated JSON name.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

enum class Event {
    /**
     * Gson reads and writes the string "ETA-SHARED" as ETA_SHARED, and each constant below works
     * the same way with its own name.
     */
    @SerializedName("ETA-SHARED")
    ETA_SHARED,
    @SerializedName("ARRIVED")
    ARRIVED,
    @SerializedName("STORE-NOTIFIED")
    STORE_NOTIFIED,
    @SerializedName("STORE-CHECKIN")
    STORE_CHECKIN,
    @SerializedName("GEO-FENCE-BROKEN")
    GEO_FENCE_BROKEN,
    @SerializedName("ON-THE-WAY")
    ON_THE_WAY,
    @SerializedName("PARKING-SPOT")
    PARKING_SPOT
}
