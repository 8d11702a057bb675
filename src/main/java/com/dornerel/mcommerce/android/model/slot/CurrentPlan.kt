/*
 * Describes a subscription plan as Gson reads it from JSON, keeping code, type and status as plain
 * strings.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so callers must handle values left absent.
 */
data class CurrentPlan(

    @SerializedName("subscriptionCode")
    val subscriptionCode: String? = null,

    @SerializedName("subscriptionType")
    val subscriptionType: String? = null,

    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String? = null,

    @SerializedName("regularPlanPrice")
    val regularPlanPrice: Double? = null,

    @SerializedName("isDiscountedFee")
    val isDiscountedFee: Boolean? = null
)
