/*
 * Holds one card read from JSON by Gson; every property is nullable with a null default, so an
 * absent key leaves it null.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * Because ctaLink is typed Any, Gson stores whatever the JSON holds there: a string, a Double, a
 * list or a map.
 */
data class CardItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("imageAltText") val imageAltText: String? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaLink") val ctaLink: Any? = null,
    @SerializedName("ctaAltText") val ctaAltText: String? = null,
    @SerializedName("ctaLandingPgTitle") val ctaLandingPgTitle: String? = null,
    @SerializedName("analyticsTag") val analyticsTag: String? = null,
    @SerializedName("program") val program: String? = null
)
