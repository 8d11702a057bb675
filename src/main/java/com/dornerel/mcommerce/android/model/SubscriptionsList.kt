package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SubscriptionsList
 *
 * @param id The ID for the plan.
 * @param code The code for the plan.
 * @param version The version of the plan.
 * @param caption The caption of the plan.
 * @param pricingDetail The pricing detail of the plan.
 * @param pricingDetailLine1 The pricing detail line1 of the plan.
 * @param pricingDetailLine2 The pricing detail line2 of the plan.
 * @param planPriceDetail The plan price detail of the plan.
 * @param description The description of the plan.
 * @param planName The name of the plan.
 * @param favorite The favorite of the plan.
 * @param selected The selected state of the plan.
 * @param image The image of the plan.
 * @param planPrice The plan price of the plan.
 * @param monthlySavingsPercent The monthly savings percentage of the plan.
 * @param monthlyCost The monthly cost of the plan.
 * @param regularPlanPrice The regular plan price of the plan.
 * @param discountedPrice The discounted price of the plan.
 * @param discountDisclaimer The discount disclaimer for the plan.
 * @param signUpBeforeDate The sign up before the date for the plan.
 * @param discountPriceDetail The discount price detail for the plan.
 * @param isExtendedTrialDuration The information if the plan is extended trial duration.
 * @param trialDuration The duration information for the plan.
 * @param regularTrialDuration The regular plan trial duration for the plan.
 * @param discountDuration The discount duration for the plan.
 * @param campaignRules The campaign rules of the plan.
 * @param campaignTitle The campaign title of the plan.
 * @param campaignSavings The campaign savings information of the plan.
 * @param campaignType The campaign type information of the plan.
 * @param isSheerVerified The sheer verification of the plan.
 * @param discountType The discount type information of the plan.
 * @param promoCategory The promo category of the plan.
 * @param isGovAssistedPlan The information about the government assisted plan.
 * @param govAssistedPlanButtonText The government assisted plan button text for the plan.
 */
data class SubscriptionsList(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("version")
    val version: Int? = null,
    @SerializedName("caption")
    val caption: String? = null,
    @SerializedName("pricingDetail")
    val pricingDetail: String? = null,
    @SerializedName("pricingDetailLine1")
    val pricingDetailLine1: String? = null,
    @SerializedName("pricingDetailLine2")
    val pricingDetailLine2: String? = null,
    @SerializedName("planPriceDetail")
    val planPriceDetail: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("planName")
    val planName: String? = null,
    @SerializedName("favorite")
    val favorite: Boolean? = null,
    @SerializedName("selected")
    val selected: Boolean? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("planPrice")
    val planPrice: String? = null,
    @SerializedName("monthlySavingsPercent")
    val monthlySavingsPercent: String? = null,
    @SerializedName("monthlyCost")
    val monthlyCost: String? = null,
    @SerializedName("regularPlanPrice")
    val regularPlanPrice: String? = null,
    @SerializedName("isDiscountedPrice")
    val discountedPrice: Boolean? = null,
    @SerializedName("signUpBeforeDate")
    val signUpBeforeDate: String? = null,
    @SerializedName("discountPriceDetail")
    val discountPriceDetail: String? = null,
    @SerializedName("isExtendedTrialDuration")
    val isExtendedTrialDuration: Boolean? = null,
    @SerializedName("trialDuration")
    val trialDuration: Int? = null,
    @SerializedName("regularTrialDuration")
    val regularTrialDuration: Int? = null,
    @SerializedName("discountDuration")
    val discountDuration: Int? = null,
    @SerializedName("campaignRules")
    val campaignRules: CampaignRules? = null,
    @SerializedName("campaignTitle")
    val campaignTitle: String? = null,
    @SerializedName("campaignSavings")
    val campaignSavings: String? = null,
    @SerializedName("campaignType")
    val campaignType: String? = null,
    @SerializedName("isSheerVerified")
    val isSheerVerified: Boolean? = null,
    @SerializedName("discountType")
    val discountType: String? = null,
    @SerializedName("promoCategory")
    val promoCategory: String? = null,
    val isGovAssistedPlan: Boolean = false,
    val govAssistedPlanButtonText: String = "",
    val discountDisclaimer: String = "",
    /** Whether the plan starts with a free trial (the snap plan built on the client has none). */
    val isFreeTrialEligible: Boolean? = null,
    /** The heading of the plan's campaign, shown above its savings. */
    val campaignHeading: String? = null,
    /** The text that tells the member which verification the plan needs. */
    val verificationDisplayText: String = "",
): Serializable
