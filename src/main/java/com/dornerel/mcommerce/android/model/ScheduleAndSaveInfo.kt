/*
 * Carries the Schedule & Save texts parsed by Gson, with built-in fallback strings for the simple
 * fields and three nested sections for the recurring-order and confirmation content.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * use, so an absent key keeps its fallback text, while an explicit JSON null still overwrites it
 * with null.
 */
data class ScheduleAndSaveInfo(
    @SerializedName("discountPercentage") var discountPercentage: String? = "5%",
    @SerializedName("descriptionProductCard") var descriptionProductCard: String? = "Schedule & Save ",
    @SerializedName("descriptionPDP") var descriptionPDP: String? = "Schedule & Save ",
    @SerializedName("descriptionDetail") var descriptionDetail: String? = "Subscribe for recurring pickup or delivery. Change or cancel anytime.",
    @SerializedName("descriptionDetailV2") var descriptionDetailV2: String? = "Subscribe for recurring pickup or delivery. Change or cancel anytime.",
    @SerializedName("aboutSnSCtaText") var aboutSnSCtaText: String? = "About Schedule & Save",
    @SerializedName("ctaText") var ctaText: String? = "Subscribe and add to cart",
    @SerializedName("frequencyText") var frequencyText: String? = "Scheduled",
    @SerializedName("nextSnSRecurringOrder") var nextSnSRecurringOrder: NextSnSRecurringOrder?=null,
    @SerializedName("snsRecurringOrderSheet") var snsRecurringOrderSheet: SnsRecurringOrderSheet?=null,
    @SerializedName("snsSubscriptionConfirmedSheet") var snsSubscriptionConfirmedSheet: SnsSubscriptionConfirmedSheet?=null

)
