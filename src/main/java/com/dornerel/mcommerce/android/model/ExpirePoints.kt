/*
 * Points-expiry texts parsed from JSON: singular and plural titles, three disclaimer variants, a
 * link and an image URL.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is read-only and defaults to null, so a key absent from the JSON leaves its property
 * null.
 */
data class ExpirePoints(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titlePlural")
    val titlePlural: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("joeDisclaimer")
    val joeDisclaimer: String? = null,
    @SerializedName("nonFuelDisclaimer")
    val nonFuelDisclaimer: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
