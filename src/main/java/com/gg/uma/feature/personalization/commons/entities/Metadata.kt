/*
 * Plain, non-Parcelable set of optional title and preference strings for mobile, carousel and web,
 * each defaulting to null.
 */
package com.gg.uma.feature.personalization.commons.entities

data class Metadata(
    val mobileMainTitle: String? = null,
    val carouselTitle: String? = null,
    val preferences: String? = null,
    val preferencesType: String? = null,
    val webMainTitle: String? = null
)
