/*
 * Gson model with the same four nullable fields and JSON keys as HeaderV5 and
 * OnePlanNoFreeTrailHeaderV2; a key that is absent leaves its field null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

data class OnePlanHeaderV2(
    @SerializedName("title") val title: String? = null,
    @SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @SerializedName("BDAUser") val BDAUser: BDAUser? = null,
    @SerializedName("ExtendedDiscount") val ExtendedDiscount: ExtendedDiscount? = null,
)
