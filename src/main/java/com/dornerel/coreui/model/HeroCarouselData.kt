/*
 * Immutable slide data where every field defaults to an empty string, and only contentDescription
 * is declared non-null.
 */
package com.dornerel.coreui.model

data class HeroCarouselData(
    val title: String? = "",
    val subTitle: String? = "",
    val ctaText: String? = "",
    val imageUrl: String? = "",
    val deepLink: String? = "",
    val contentDescription: String = ""
)
