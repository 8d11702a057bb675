/*
 * Gson-mapped segment holding a title and call-to-action text, link type and link, each null when
 * absent.
 */
package com.gg.uma.api.model.aem_parity

import com.google.gson.annotations.SerializedName

/**
 * ctaLink is typed Any?, so it takes whatever JSON shape arrives.
 */
data class Segments(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("ctaLinkType")
    val ctaLinkType: String? = null,

    @SerializedName("ctaText")
    val ctaText: String? = null,

    @SerializedName("ctaLink")
    val ctaLink: Any? = null
)
