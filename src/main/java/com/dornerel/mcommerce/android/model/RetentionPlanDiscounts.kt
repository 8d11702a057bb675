/*
 * Models one retention plan discount offer read from JSON by Gson, each property bound through
 * @SerializedName to the key of the same name, with campaign rules nested as a CampaignRules
 * object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable var fields defaulting to null, so a key absent from the payload
 * leaves its property null instead of failing.
 */
data class RetentionPlanDiscounts(
    @SerializedName("pricingDetailLine1")
    var pricingDetailLine1: String? = null,

    @SerializedName("pricingDetailLine2")
    var pricingDetailLine2: String? = null,

    @SerializedName("planPriceDetail")
    var planPriceDetail: String? = null,

    @SerializedName("discountDuration")
    var discountDuration: Int? = null,

    @SerializedName("monthlyCost")
    var monthlyCost: String? = null,

    @SerializedName("discountType")
    var discountType: String? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("regularPlanPrice")
    var regularPlanPrice: Int? = null,

    @SerializedName("planPrice")
    var planPrice: Int? = null,

    @SerializedName("caption")
    var caption: String? = null,

    @SerializedName("campaignType")
    var campaignType: String? = null,

    @SerializedName("category")
    var category: String? = null,

    @SerializedName("campaignTitle")
    var campaignTitle: String? = null,

    @SerializedName("campaignRules")
    var campaignRules: CampaignRules? = null
)
