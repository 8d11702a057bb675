/*
 * Holds one slot's reservation flag, display texts, arrive-by timestamps, estimated time and type,
 * filled in by Gson.
 */
package com.dornerel.mcommerce.android.model.marketplace

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers must handle absent values.
 */
data class SlotInfo(
    val reserved: Boolean? = null,
    val displayDateTxt: String? = null,
    val displayTimeTxt: String? = null,
    @SerializedName("displayMinArriveByTS") val displayMinArriveByTS: String? = null,
    @SerializedName("displayArriveByTS") val displayArriveByTS: String? = null,
    @SerializedName("estimatedTime") val estimatedTime: Int? = null,
    val type: String? = null,
    val isAlcoholRestriction: Boolean? = null
)
