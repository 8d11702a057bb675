package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a period when a status takes effect; start date, start time and type stay raw
 * strings.
 */
data class EffectiveTimePeriods(
    @SerializedName("startDate")
    var startDate: String? = null,

    @SerializedName("startTime")
    var startTime: String? = null,

    @SerializedName("type")
    var type: String? = null

)
