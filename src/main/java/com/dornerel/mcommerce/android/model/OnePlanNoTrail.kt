/*
 * Gson model with the same four fields and JSON keys as OnePlan, kept as a separate type. The
 * BDAUser and ExtendedDiscount keys are capitalised in JSON, and every field is null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.fp.BDAUser
import com.gg.uma.api.model.fp.ExtendedDiscount
import com.gg.uma.api.model.fp.NonBDAUser
import com.google.gson.annotations.SerializedName

data class OnePlanNoTrail(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("nonBDAUser")
    val nonBDAUser: NonBDAUser? = null,

    @SerializedName("BDAUser")
    val bDAUser: BDAUser? = null,

    @SerializedName("ExtendedDiscount")
    val extendedDiscount: ExtendedDiscount? = null
)
