/*
 * Carries one preference record mapped by Gson from the listed JSON keys; every field is nullable
 * and defaults to null, so a key missing from the payload leaves its field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, instances with equal field values compare equal, and copy() can change single
 * fields.
 */
data class Preferences(

    @field:SerializedName("autoEnroll") val autoEnroll: Boolean? = null,
    @field:SerializedName("autoRenew") val autoRenew: Boolean? = null,
    @field:SerializedName("categoryCode") val categoryCode: String? = null,
    @field:SerializedName("effectiveTimePeriods") val effectiveTimePeriods: ArrayList<EffectiveTimePeriods>? = null,
    @field:SerializedName("offer") val offer: Offers? = null,
    @field:SerializedName("optChoices") val optChoices: ArrayList<OptChoices>? = null,
    @field:SerializedName("serviceType") val serviceType: String? = null,
    @field:SerializedName("subCategoryCode") val subCategoryCode: String? = null,
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("type") val type: String? = null
)
