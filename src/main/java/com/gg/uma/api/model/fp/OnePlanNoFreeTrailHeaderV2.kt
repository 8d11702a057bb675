/*
 * Gson model matching HeaderV5 field for field: title, nonBDAUser, BDAUser and ExtendedDiscount,
 * all nullable and defaulting to null.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

data class OnePlanNoFreeTrailHeaderV2(
    @SerializedName("title") val title: String? = null,
    @SerializedName("nonBDAUser") val nonBDAUser: NonBDAUser? = null,
    @SerializedName("BDAUser") val BDAUser: BDAUser? = null,
    @SerializedName("ExtendedDiscount") val ExtendedDiscount: ExtendedDiscount? = null,
)
