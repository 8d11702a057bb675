package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the response stay null.
 */
data class TimeZoneResponse(
    /**
     * Deserialized from the "status" field of the response.
     */
    @SerializedName("status")
    val dstOffset: String? = null,

    @SerializedName("timeZoneId")
    val timeZoneId: String? = null,

    @SerializedName("timeZoneName")
    val timeZoneName: String? = null
)
