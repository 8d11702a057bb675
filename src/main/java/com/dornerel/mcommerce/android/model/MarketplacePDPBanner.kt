/*
 * Gson model for a banner's title, image URL and call-to-action title, each null when missing from
 * JSON.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MarketplacePDPBanner(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("ctaTitle")
    val ctaTitle: String? = null
)
