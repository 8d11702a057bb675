/*
 * Gson-mapped confirmation page content made of plain strings plus a nested FreshPassBenefits
 * object.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key absent from the JSON leaves that field
 * null.
 */
data class DiscountedConfirmationPage(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("ctaLink1")
    val ctaLink1: String? = null,
    @SerializedName("ctaLink2")
    val ctaLink2: String? = null,
    @SerializedName("benefits")
    val benefits: FreshPassBenefits? = null
)
