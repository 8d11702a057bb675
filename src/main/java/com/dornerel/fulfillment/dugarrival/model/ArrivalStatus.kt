/*
 * Lists the pickup arrival states with their JSON spellings, which mostly use hyphens where the
 * constant names use underscores.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

enum class ArrivalStatus {
    @SerializedName("READY")
    READY,

    @SerializedName("ETA-SHARED")
    ETA_SHARED,

    @SerializedName("ON-THE-WAY")
    ON_THE_WAY,

    @SerializedName("ARRIVED")
    ARRIVED,

    @SerializedName("STORE-NOTIFIED")
    STORE_NOTIFIED,

    @SerializedName("HANDOFF_COLLECTED")
    HANDOFF_COLLECTED,

    @SerializedName("GEO-FENCE-BROKEN")
    GEO_FENCE_BROKEN,

    /**
     * The JSON value "PICKED-UP" maps to COMPLETE, so this wire name differs from the constant
     * name.
     */
    @SerializedName("PICKED-UP")
    COMPLETE,

    @SerializedName("PARKING-SPOT")
    PARKING_SPOT
}
