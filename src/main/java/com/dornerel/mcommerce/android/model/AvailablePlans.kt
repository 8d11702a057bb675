/*
 * Holds one subscription plan's price, trial and promo details, which Gson maps from the JSON keys
 * named in each SerializedName annotation; being Serializable lets an instance be put in a Bundle
 * or Intent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null; discountedPrice is a Double while the other prices are Strings, so callers format or parse
 * them differently.
 */
data class AvailablePlans(
    @SerializedName("discountedPrice")
    val discountedPrice: Double? = null,

    @SerializedName("planPrice")
    val planPrice: String? = null,

    @SerializedName("discountType")
    val discountType: String? = null,

    @SerializedName("subscriptionCode")
    val subscriptionCode: String? = null,

    @SerializedName("planPriceDetail")
    val planPriceDetail: String? = null,

    @SerializedName("planType")
    val planType: String? = null,

    @SerializedName("regularPlanPrice")
    val regularPlanPrice: String? = null,

    @SerializedName("trialDuration")
    val trialDuration: Int? = null,

    @SerializedName("regularTrialDuration")
    val regularTrialDuration: Int? = null,

    @SerializedName("promoTitle")
    val promoTitle: String? = null,

    @SerializedName("promoCategory")
    val promoCategory: String? = null


 ): Serializable
