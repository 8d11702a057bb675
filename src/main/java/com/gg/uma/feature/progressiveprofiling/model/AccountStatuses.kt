package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model of one account status: type and value strings, a source, and effective time periods.
 * Source defaults to an empty Source and periods to an empty list.
 */
data class AccountStatuses(
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("value")
    var value: String? = null,

    @SerializedName("source")
    var source: Source? = Source(),

    @SerializedName("effectiveTimePeriods")
    var effectiveTimePeriods: ArrayList<EffectiveTimePeriods> = arrayListOf()
)
