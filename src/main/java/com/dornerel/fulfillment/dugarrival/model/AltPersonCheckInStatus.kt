/*
 * Gson maps the JSON strings "Y", "N" and "Unknown" to these constants.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

enum class AltPersonCheckInStatus {
    @SerializedName("Y")
    Y,

    @SerializedName("N")
    N,

    @SerializedName("Unknown")
    Unknown
}
