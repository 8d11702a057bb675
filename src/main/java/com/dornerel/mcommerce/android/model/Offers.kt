/*
 * Gson model of subscription offer terms: sign-up and recurring fees, basket size, and three
 * waiver flags. Every field defaults to null, so a missing JSON key reads as null, which callers
 * must tell apart from false.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class Offers(
    @SerializedName("signUpFee")
    val signUpFee: SubscriptionFee? = null,
    @SerializedName("fee")
    val fee: SubscriptionFee? = null,
    @SerializedName("basketSize")
    val basketSize: BasketSize? = null,
    @SerializedName("deliveryFeeWaived")
    val deliveryFeeWaived: Boolean? = null,
    @SerializedName("fuelSurchargeWaived")
    val fuelSurchargeWaived: Boolean? = null,
    @SerializedName("serviceFeeWaived")
    val serviceFeeWaived: Boolean? = null
)
