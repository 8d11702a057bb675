/*
 * Holds one carousel tile read from JSON by Gson, each property taking the key named in its
 * annotation and staying null when that key is missing. Only eventTracking is mutable, so it can
 * be set after parsing.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.EventTracking

/**
 * The Kotlin name ctaLandingPGTitle differs in case from its JSON key ctaLandingPgTitle, and the
 * annotation decides the key. Nullable featured and displayPosition keep a missing value apart
 * from false or 0.
 */
data class CarouselItem(
    @SerializedName("tileName") val tileName: String? = null,
    @SerializedName("tileImage") val tileImage: String? = null,
    @SerializedName("imageAltText") val imageAltText: String? = null,
    @SerializedName("ctaText") val ctaText: String? = null,
    @SerializedName("ctaLinkType") val ctaLinkType: String? = null,
    @SerializedName("ctaLink") val ctaLink: Any? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("ctaLandingPgTitle") val ctaLandingPGTitle: String? = null,
    @SerializedName("programType") val programType: String? = null,
    @SerializedName("analyticsTag") val analyticsTag: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("sellerId") val sellerId: String? = null,
    @SerializedName("anchorLink") val anchorLink: String? = null,
    @SerializedName("featured") val featured: Boolean? = null,
    @SerializedName("displayPosition") val displayPosition: Int? = null,
    @SerializedName("eventTracking") var eventTracking: EventTracking? = null
)
