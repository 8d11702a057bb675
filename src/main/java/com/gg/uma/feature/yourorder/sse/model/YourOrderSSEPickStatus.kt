/*
 * Lists the pick outcomes for an order item, each bound by Gson to one exact uppercase string.
 */
package com.gg.uma.feature.yourorder.sse.model

import com.google.gson.annotations.SerializedName

enum class YourOrderSSEPickStatus {
    /**
     * No alternate spellings are declared here, unlike the event types, so other casings are not
     * matched.
     */
    @SerializedName("SHOPPED")
    SHOPPED,

    @SerializedName("PARTIALLY_SHOPPED")
    PARTIALLY_SHOPPED,

    @SerializedName("SUBSTITUTION")
    SUBSTITUTION,

    @SerializedName("OUT_OF_STOCK")
    OUT_OF_STOCK,

    @SerializedName("UNDOPICK")
    UNDOPICK
}
