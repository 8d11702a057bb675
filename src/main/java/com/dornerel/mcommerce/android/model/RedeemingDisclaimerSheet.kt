/*
 * Gson-mapped title, disclaimer, ctaLink and imageUrl for a redeeming disclaimer sheet, each left
 * null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class RedeemingDisclaimerSheet(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
