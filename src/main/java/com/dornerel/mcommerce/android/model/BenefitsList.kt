/*
 * Groups benefit entries with their header title; both stay null when the JSON omits them.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class BenefitsList(

    @field:SerializedName("benefits")
    val benefits: List<BenefitsItem>? = null,

    @field:SerializedName("headerTitle")
    val headerTitle: String? = null
)
