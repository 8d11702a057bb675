/*
 * Holds one subscription plan as Gson reads it from JSON, with each property filled from the key
 * named in its SerializedName annotation. Prices, savings and dates arrive as strings and stay
 * unparsed, while durations, id, version and order are integers. Every property is nullable and
 * defaults to null, so a key missing from the payload leaves its property null instead of failing.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.CampaignRules
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can use. Only selected is a var, so it alone can change after parsing. Java
 * serialization of an instance also serializes campaignRules, which must then be Serializable
 * itself. displayOrder is read from the key spelled displyOrder, so the annotation has to keep
 * that spelling to match the payload.
 */
data class SubscriptionPlans(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("version") val version: Int? = null,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("pricingDetail") val pricingDetail: String? = null,
    @SerializedName("pricingDetailLine1") val pricingDetailLine1: String? = null,
    @SerializedName("pricingDetailLine2") val pricingDetailLine2: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("planName") val planName: String? = null,
    @SerializedName("favorite") val favorite: Boolean? = null,
    @SerializedName("selected") var selected: Boolean? = null,
    @SerializedName("isDiscountedPrice") val isDiscountedPrice: Boolean? = null,
    @SerializedName("displyOrder") val displayOrder: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("planPrice") val planPrice: String? = null,
    @SerializedName("regularPlanPrice") val regularPlanPrice: String? = null,
    @SerializedName("monthlySavingsPercent") val monthlySavingsPercent: String? = null,
    @SerializedName("signUpBeforeDate") val signUpBeforeDate: String? = null,
    @SerializedName("trialDuration") val trialDuration: Int? = null,
    @SerializedName("discountDuration") val discountDuration: Int? = null,
    @SerializedName("discountPriceDetail") val discountPriceDetail: String? = null,
    @SerializedName("monthlyCost") val monthlyCost: String? = null,
    @SerializedName("isExtendedTrialDuration") val isExtendedTrialDuration: Boolean? = null,
    @SerializedName("regularTrialDuration") val regularTrialDuration: Int? = null,
    @SerializedName("campaignRules") val campaignRules: CampaignRules? = null,
    @SerializedName("campaignType") val campaignType: String? = null,
    @SerializedName("discountType") val discountType: String? = null,
    @SerializedName("isSheerVerified") val isSheerVerified: Boolean? = null,
    @SerializedName("planPriceDetail") val planPriceDetail: String? = null
) : Serializable
