/*
 * Holds a subscription plan read from JSON by Gson, with each property bound to the key named in
 * its SerializedName annotation.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null;
 * fee and basket sizes stay strings, while regularPlanPrice is a Double and durationInMonth an
 * Int.
 */
data class SubscriptionCurrentPlan(
    @SerializedName("fee")
    val fee: String? = null,
    @SerializedName("feeDetail")
    val feeDetail: String? = null,
    @SerializedName("durationInMonth")
    val durationInMonth: Int? = null,
    @SerializedName("minBasketSize")
    val minBasketSize: String? = null,
    @SerializedName("initialMinBasketSize")
    val initialMinBasketSize: String? = null,
    @SerializedName("initialOrderAmtOff")
    val initialOrderAmtOff: String? = null,
    @SerializedName("subscriptionCode")
    val subscriptionCode: String? = null,
    @SerializedName("subscriptionType")
    val subscriptionType: String? = null,
    @SerializedName("subscriptionStatus")
    val subscriptionStatus: String? = null,
    @SerializedName("regularPlanPrice")
    val regularPlanPrice: Double? = null,
    @SerializedName("isDiscountedFee")
    val isDiscountedFee: Boolean? = null,
)
