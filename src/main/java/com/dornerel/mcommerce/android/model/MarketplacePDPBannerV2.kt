/*
 * Gson model for a banner's title, subTitle, imageUrl and ctaTitle; any key missing from the JSON
 * leaves its field null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MarketplacePDPBannerV2(
    @SerializedName ("title")
    val title: String? = null,
    @SerializedName ("subTitle")
    val subTitle: String? = null,
    @SerializedName ("imageUrl")
    val imageUrl: String? = null,
    @SerializedName ("ctaTitle")
    val ctaTitle: String? = null
)
