/*
 * Gson model for one household program subscription: name, status and value as raw strings plus
 * optional EffectiveTimePeriods; every field defaults to null.
 */
package com.dornerel.mcommerce.android.model.profile

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.EffectiveTimePeriods

data class HouseHoldProgramSubscriptions(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("effectiveTimePeriods")
    val effectiveTimePeriods: List<EffectiveTimePeriods>? = null
)
