/*
 * Carries call-to-action properties mapped from JSON by Gson; all fields default to null except
 * ctaLink, which starts as an empty CtaLink.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Flags such as showFilters and showDeals stay strings, not booleans.
 */
data class AppCtaProps (
    @SerializedName("ctaText")
    var ctaText: String? = null,
    @SerializedName("ctaLinkType")
    var ctaLinkType: String? = null,
    @SerializedName("ctaLink")
    var ctaLink: CtaLink? = CtaLink(),
    @SerializedName("ctaAltText")
    var ctaAltText: String? = null,
    @SerializedName("ctaLandingPgTitle")
    var ctaLandingPgTitle: String? = null,
    @SerializedName("showFilters")
    var showFilters: String? = null,
    @SerializedName("showDeals")
    var showDeals: String? = null,
    @SerializedName("offerType")
    var offerType: String? = null
)
