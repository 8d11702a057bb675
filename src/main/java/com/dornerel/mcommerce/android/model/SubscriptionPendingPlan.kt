/*
 * Models a pending subscription plan that Gson deserializes, with each property bound to the JSON
 * key of the same name.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The two flags are nullable Boolean, so a missing key reads as null rather than false, and
 * callers must handle null separately. Fee and effectiveDate stay unparsed strings.
 */
data class SubscriptionPendingPlan(
        @SerializedName("fee")
        val fee: String? = null,
        @SerializedName("feeDetail")
        val feeDetail: String? = null,
        @SerializedName("subscriptionCode")
        val subscriptionCode: String? = null,
        @SerializedName("subscriptionType")
        val subscriptionType: String? = null,
        @SerializedName("subscriptionStatus")
        val subscriptionStatus: String? = null,
        @SerializedName("effectiveDate")
        val effectiveDate: String? = null,
        @SerializedName("isDiscountedFee")
        val isDiscountedFee: Boolean? = null,
        @SerializedName("isPlanChangeAvailable")
        val isPlanChangeAvailable: Boolean? = null
)
