/*
 * Promotion tile data: image URL with alt text, plus a call-to-action link, its link type and
 * landing-page title, all nullable strings.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DealsGroupPromotion(
    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("ctaLink")
    var ctaLink: String? = null,

    @SerializedName("ctaLinkType")
    var ctaLinkType: String? = null,

    @SerializedName("ctaLandingPgTitle")
    var ctaLandingPgTitle: String? = null,

    @SerializedName("imgAltText")
    var imgAltText: String? = null
)
